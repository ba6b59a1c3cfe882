// Stand-in for Minecraft 1.21.1 net.minecraft.nbt.StringNbtReader: reads SNBT text into an NbtCompound.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads SNBT: {Key:1b, Count:5, Speed:1.5d, Scale:2.5f, Big:7L, Small:3s, Name:"text", Word:bare,
 * Flag:true, Sub:{...}, List:[1,2]}. Numbers without a suffix are ints, or doubles when they have a
 * fraction or exponent; true/false become bytes 1/0; a token that is not a number is a string.
 * Bad input throws IllegalArgumentException naming the position.
 */
public class class_2522 {
    private final String text;
    private int pos;

    private class_2522(String text) {
        this.text = text;
    }

    /** parse: the compound written in the text (which must hold exactly one compound). */
    public static class_2487 method_10718(String snbt) {
        if (snbt == null) throw new IllegalArgumentException("No SNBT given");
        class_2522 reader = new class_2522(snbt);
        reader.skipWhitespace();
        class_2487 compound = reader.readCompound();
        reader.skipWhitespace();
        if (reader.pos < snbt.length()) throw reader.error("Unexpected trailing data");
        return compound;
    }

    private class_2487 readCompound() {
        expect('{');
        class_2487 compound = new class_2487();
        skipWhitespace();
        if (peek() == '}') {
            pos++;
            return compound;
        }
        while (true) {
            skipWhitespace();
            String key = peek() == '"' || peek() == '\'' ? readQuoted() : readBare();
            // A comma just before the closing brace fails here as an empty key, while the game
            // accepts such a trailing comma.
            if (key.isEmpty()) throw error("Expected a key");
            skipWhitespace();
            expect(':');
            skipWhitespace();
            compound.method_10566(key, readValue());
            skipWhitespace();
            char c = next();
            if (c == '}') return compound;
            if (c != ',') {
                pos--;
                throw error("Expected ',' or '}'");
            }
        }
    }

    private List<Object> readList() {
        expect('[');
        List<Object> list = new ArrayList<>();
        skipWhitespace();
        if (peek() == ']') {
            pos++;
            return list;
        }
        while (true) {
            skipWhitespace();
            // Lists here accept values of mixed kinds and do not read typed arrays such as [B;1b];
            // the game requires one kind per list and reads those arrays.
            list.add(readValue());
            skipWhitespace();
            char c = next();
            if (c == ']') return list;
            if (c != ',') {
                pos--;
                throw error("Expected ',' or ']'");
            }
        }
    }

    private Object readValue() {
        char c = peek();
        if (c == '{') return readCompound();
        if (c == '[') return readList();
        if (c == '"' || c == '\'') return readQuoted();
        String token = readBare();
        if (token.isEmpty()) throw error("Expected a value");
        return typed(token);
    }

    /** A bare token as the number, boolean or string it spells. */
    private static Object typed(String token) {
        if (token.equalsIgnoreCase("true")) return (byte) 1;
        if (token.equalsIgnoreCase("false")) return (byte) 0;
        char last = Character.toLowerCase(token.charAt(token.length() - 1));
        String body = token.substring(0, token.length() - 1);
        try {
            switch (last) {
                case 'b': return Byte.parseByte(body);
                case 's': return Short.parseShort(body);
                case 'l': return Long.parseLong(body);
                case 'f': if (isDecimal(body)) return Float.parseFloat(body); break;
                case 'd': if (isDecimal(body)) return Double.parseDouble(body); break;
                default:
                    if (token.matches("[-+]?\\d+")) return Integer.parseInt(token);
                    if (isDecimal(token)) return Double.parseDouble(token);
            }
        } catch (NumberFormatException e) {
            // out of range or not a number: kept as a string below
        }
        return token;
    }

    private static boolean isDecimal(String s) {
        return s.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");
    }

    private String readQuoted() {
        char quote = next();
        StringBuilder sb = new StringBuilder();
        while (true) {
            if (pos >= text.length()) throw error("Unclosed quoted string");
            char c = next();
            // Any character after a backslash is kept as written; the game accepts only the quote
            // or a backslash there and throws on anything else.
            if (c == '\\') {
                if (pos >= text.length()) throw error("Unclosed quoted string");
                sb.append(next());
            } else if (c == quote) {
                return sb.toString();
            } else {
                sb.append(c);
            }
        }
    }

    private String readBare() {
        int start = pos;
        while (pos < text.length()) {
            char c = text.charAt(pos);
            // Character.isLetterOrDigit also admits non-ASCII letters and digits; the game's
            // unquoted tokens allow only ASCII ones.
            if (Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == '+') pos++;
            else break;
        }
        return text.substring(start, pos);
    }

    private void skipWhitespace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private char peek() {
        return pos < text.length() ? text.charAt(pos) : '\0';
    }

    private char next() {
        if (pos >= text.length()) throw error("Unexpected end of input");
        return text.charAt(pos++);
    }

    private void expect(char c) {
        if (peek() != c) throw error("Expected '" + c + "'");
        pos++;
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " at position " + pos + ": " + text.substring(0, Math.min(pos, text.length())) + "<--[HERE]");
    }
}
