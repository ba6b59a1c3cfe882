// Stand-in for Mojang's Brigadier CommandDispatcher: holds the command tree, runs typed lines and completes partial ones.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Words are separated by single spaces. A leading "/" is skipped for parsing, but every CommandContext gets the
 * whole typed line, slash included.
 */
public class CommandDispatcher<S> {
    public static final String UNKNOWN_COMMAND = "Unknown or incomplete command, see below for error";
    public static final String INCORRECT_ARGUMENT = "Incorrect argument for command";

    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", source -> true, null);

    public CommandNode<S> getRoot() {
        return root;
    }

    /**
     * Adds the command to the tree (merged with a registered one of the same name) and returns its node.
     */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    /**
     * Parses the line against the tree and runs the command of the last node reached, returning its result.
     * A node whose requirement fails for the source is treated as absent. One trailing space is ignored.
     *
     * @throws CommandSyntaxException UNKNOWN_COMMAND when the first word names no usable command or the line ends
     *         at a node without a command; INCORRECT_ARGUMENT when a later word fits no child; or whatever the
     *         command itself throws
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        reader.setCursor(input.startsWith("/") ? 1 : 0);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            int start = reader.getCursor();
            CommandNode<S> next = null;
            for (CommandNode<S> child : node.getChildren()) {
                if (child.canUse(source) && child.parse(reader, arguments)) {
                    next = child;
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException(node == root ? UNKNOWN_COMMAND : INCORRECT_ARGUMENT, input, start);
            }
            node = next;
            if (reader.canRead()) {
                // The space after the word.
                reader.skip();
            }
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException(UNKNOWN_COMMAND, input, reader.getCursor());
        }
        return node.getCommand().run(new CommandContext<>(source, input, arguments));
    }

    /**
     * Completions for the last, partial word of the line. Every word followed by a space is walked through the tree
     * as in execute; for the node reached, each usable literal child whose name starts with the partial word is
     * offered, and each argument child asks its SuggestionProvider (with a context holding the whole line). When an
     * earlier word fits nothing, the list is empty.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        StringReader reader = new StringReader(input);
        reader.setCursor(input.startsWith("/") ? 1 : 0);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        boolean moved = true;
        while (moved) {
            moved = false;
            int start = reader.getCursor();
            for (CommandNode<S> child : node.getChildren()) {
                if (child.canUse(source) && child.parse(reader, arguments)) {
                    if (reader.canRead()) {
                        reader.skip();
                        node = child;
                        moved = true;
                        break;
                    }
                    // The word reaches the end of the line, so it is the one being completed.
                    arguments.remove(child.getName());
                    reader.setCursor(start);
                }
            }
        }

        int start = reader.getCursor();
        boolean severalWords = input.indexOf(' ', start) >= 0;
        CommandContext<S> context = new CommandContext<>(source, input, arguments);
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            if (severalWords) {
                // An earlier word fitted nothing, unless this child reads the rest of the line (greedy).
                StringReader probe = new StringReader(input);
                probe.setCursor(start);
                if (!child.parse(probe, new LinkedHashMap<>()) || probe.canRead()) {
                    continue;
                }
            }
            futures.add(child.listSuggestions(context, new SuggestionsBuilder(input, start)));
        }
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).thenApply(done -> {
            List<String> all = new ArrayList<>();
            for (CompletableFuture<Suggestions> future : futures) {
                for (String text : future.join().getList()) {
                    if (!all.contains(text)) {
                        all.add(text);
                    }
                }
            }
            return new Suggestions(start, all);
        });
    }
}
