// Stand-in for Mojang's Brigadier LiteralCommandNode: a node matched by its fixed name.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Predicate<S> requirement, Command<S> command) {
        super(literal, requirement, command);
    }

    @Override
    public boolean parse(StringReader reader, Map<String, Object> arguments) {
        String line = reader.getString();
        int end = reader.getCursor() + getName().length();
        if (line.startsWith(getName(), reader.getCursor()) && (end == line.length() || line.charAt(end) == ' ')) {
            reader.setCursor(end);
            return true;
        }
        // A mismatch returns false and leaves the cursor where it was; Brigadier's
        // LiteralCommandNode throws a syntax exception instead, and records a match in its context
        // builder.
        return false;
    }

    @Override
    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (getName().toLowerCase(Locale.ROOT).startsWith(builder.getRemaining().toLowerCase(Locale.ROOT))) {
            builder.suggest(getName());
        }
        return builder.buildFuture();
    }
}
