// Stand-in for Minecraft 1.21.1 net.minecraft.scoreboard.ScoreAccess.
package net.minecraft;

public interface class_9014 {
    default int method_55409() { return 0; }
    default void method_55410(int p0) { }
    default int method_55414(int p0) { return 0; }
}
