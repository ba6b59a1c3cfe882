// Stand-in for Mojang's Brigadier StringArgumentType: a single word, or the rest of the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) {
        this.greedy = greedy;
    }

    /**
     * One word of letters, digits and _ - . + (possibly empty, read as "")
     */
    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    /**
     * Everything up to the end of the line, spaces included.
     */
    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (greedy) {
            String rest = reader.getRemaining();
            reader.setCursor(reader.getString().length());
            return rest;
        }
        while (reader.canRead() && isWordChar(reader.peek())) {
            reader.skip();
        }
        return reader.getString().substring(start, reader.getCursor());
    }

    private static boolean isWordChar(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                || c == '_' || c == '-' || c == '.' || c == '+';
    }
}
