// Stand-in for Minecraft 1.21.1 net.minecraft.scoreboard.ScoreHolder.
package net.minecraft;

/** Anything that can hold scores: an entity (by its scoreboard name) or a plain name such as "$game". */
public interface class_9015 {
    /** fromName: a holder that is just a name. */
    static class_9015 method_55422(String name) {
        java.util.Objects.requireNonNull(name, "name");
        return new class_9015() {
            public String method_5820() { return name; }
            @Override public String toString() { return name; }
        };
    }

    /** getNameForScoreboard: the key its scores are stored under. */
    String method_5820();
}
