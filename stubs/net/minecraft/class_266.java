// Stand-in for Minecraft 1.21.1 net.minecraft.scoreboard.ScoreboardObjective.
package net.minecraft;

/** A named objective of one scoreboard. */
public class class_266 {
    private final class_269 scoreboard;
    private final String name;

    class_266(class_269 scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    /** getName */
    public String method_1113() { return name; }
    public String getName() { return name; }
    /** getScoreboard */
    public class_269 method_1117() { return scoreboard; }

    @Override
    public String toString() { return name; }
}
