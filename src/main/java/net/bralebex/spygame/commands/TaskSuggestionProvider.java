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
 * Suggests the task names GameTracker.toggleTask accepts for the task argument of /game task.
 */
public class TaskSuggestionProvider implements SuggestionProvider<class_2168> {
    static final String[] TASKS = {"bug_ambassador", "contact_double_agent", "flirt_with_target", "purloin_list", "swap_statue"};
    private final String[] suggestions = TASKS;

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, SuggestionsBuilder suggestionsBuilder) throws CommandSyntaxException {
        String input = getIncompleteInput(context);
        // With a trailing space the last token is still the option word "task", because split
        // drops trailing empty strings, so all five names are offered.
        if(input.equals("task")){
            for(var s : suggestions)
                suggestionsBuilder.suggest(s.toLowerCase());
        } else {
            // The prefix is matched as typed, so "sw" yields swap_statue, while "Sw" yields
            // nothing.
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
