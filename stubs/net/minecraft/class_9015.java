// Stand-in for Minecraft 1.21.1 net.minecraft.scoreboard.ScoreHolder.
package net.minecraft;

public interface class_9015 {
    static class_9015 method_55422(String p0) { return null; }
}
