// Stand-in for Mojang's Brigadier ArgumentCommandNode: a node whose word is read by an argument type and stored under its name.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final ArgumentType<T> type;
    private final SuggestionProvider<S> customSuggestions;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Predicate<S> requirement, Command<S> command, SuggestionProvider<S> customSuggestions) {
        super(name, requirement, command);
        this.type = type;
        this.customSuggestions = customSuggestions;
    }

    public ArgumentType<T> getType() {
        return type;
    }

    @Override
    public boolean parse(StringReader reader, Map<String, Object> arguments) {
        int start = reader.getCursor();
        try {
            T value = type.parse(reader);
            if (!reader.canRead() || reader.peek() == ' ') {
                arguments.put(getName(), value);
                return true;
            }
        } catch (CommandSyntaxException e) {
            // Does not fit; the caller tries the next node.
        }
        reader.setCursor(start);
        return false;
    }

    /**
     * Asks the node's suggestion provider; without one, or when it fails, there are none.
     */
    @Override
    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (customSuggestions == null) {
            return builder.buildFuture();
        }
        try {
            return customSuggestions.getSuggestions(context, builder);
        } catch (CommandSyntaxException e) {
            return new SuggestionsBuilder(builder.getInput(), builder.getStart()).buildFuture();
        }
    }
}
