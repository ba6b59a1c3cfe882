// Stand-in for Mojang's Brigadier Suggestions: the completions offered for the word that starts at getStart().
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    private final int start;
    private final List<String> list;

    public Suggestions(int start, List<String> list) {
        this.start = start;
        this.list = List.copyOf(list);
    }

    /**
     * Position in the typed line (leading "/" included) where the word being completed starts.
     */
    public int getStart() {
        return start;
    }

    public List<String> getList() {
        return list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public String toString() {
        return "Suggestions" + list + "@" + start;
    }
}
