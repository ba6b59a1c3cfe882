// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.Vec3i.
package net.minecraft;

public class class_2382 {
    public int method_10260() { return 0; }
    public int method_10263() { return 0; }
    public int method_10264() { return 0; }
}
