package net.bralebex.spygame.commands;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;

/**
 * Suggests enable and disable for the toggle argument of /game task.
 */
public class ToggleSuggestionProvider implements SuggestionProvider<class_2168> {
    private final String[] suggestions = {"enable", "disable"};

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, SuggestionsBuilder suggestionsBuilder) throws CommandSyntaxException {
        String input = getIncompleteInput(context);
        // With a trailing space the last token is still the task name, because split drops
        // trailing empty strings, so both words are offered.
        if(Arrays.asList(TaskSuggestionProvider.TASKS).contains(input)){
            for(var s : suggestions)
                suggestionsBuilder.suggest(s.toLowerCase());
        } else {
            // The prefix is matched as typed, so "en" yields enable, while "En" yields nothing.
            for(var s : suggestions){
                s = s.toLowerCase();
                if(s.startsWith(input)){
                    suggestionsBuilder.suggest(s.toLowerCase());
                }
            }
        }

        return suggestionsBuilder.buildFuture();
    }

    private String getIncompleteInput(CommandContext<class_2168> context){
        String input = context.getInput();
        List<String> parts = Arrays.stream(input.split(" ")).toList();
        return parts.get(parts.size() - 1);
    }
}
