// Stand-in for Mojang's Brigadier CommandSyntaxException: a parse or dispatch error with the input and the position it refers to.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message);
        this.input = input;
        this.cursor = cursor;
    }

    public String getInput() {
        return input;
    }

    public int getCursor() {
        return cursor;
    }

    /**
     * The input up to the error position followed by "<--[HERE]", or null when no input is known.
     */
    public String getContext() {
        if (input == null || cursor < 0) {
            return null;
        }
        return input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]";
    }
}
