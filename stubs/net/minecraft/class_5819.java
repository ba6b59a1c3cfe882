// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.random.Random.
package net.minecraft;

public interface class_5819 {
    default int method_39332(int p0, int p1) { return 0; }
    default int method_43048(int p0) { return 0; }
}
