/*
 * Offers tab-completion for the identity argument of /disguise. It takes the last space-separated
 * word of the raw command input and suggests the lowercased name of each NPCIdentity constant that
 * starts with it, or every name when nothing has been typed yet.
 */
package net.bralebex.spygame.commands;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.bralebex.spygame.util.NPCIdentity;
import net.minecraft.class_2168;

public class DisguiseSuggestionProvider implements SuggestionProvider<class_2168> {
    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, SuggestionsBuilder suggestionsBuilder) throws CommandSyntaxException {
        String input = getIncompleteInput(context);
        // split drops trailing empty strings, so for "/disguise " the last word is still
        // "/disguise" and every name is offered. For "/disguise gr" the word is "gr", and only
        // names starting with "gr" are kept.
        if(input.equals("/disguise")){
            EnumSet.allOf(NPCIdentity.class).forEach(s -> suggestionsBuilder.suggest(s.getName().toLowerCase()));
        } else {
            EnumSet.allOf(NPCIdentity.class).stream()
                    .filter(s -> s.getName().toLowerCase().startsWith(input))
                    .forEach(s -> suggestionsBuilder.suggest(s.getName().toLowerCase()));
        }

        return suggestionsBuilder.buildFuture();
    }

    private String getIncompleteInput(CommandContext<class_2168> context){
        String input = context.getInput();
        List<String> parts = Arrays.stream(input.split(" ")).toList();
        return parts.get(parts.size() - 1);
    }
}
