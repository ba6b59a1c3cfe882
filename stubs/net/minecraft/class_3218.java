// Stand-in for Minecraft 1.21.1 net.minecraft.server.world.ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 implements class_5425 {
    public class_2995 method_14170() { return null; }
    public class_1297 method_8469(int p0) { return null; }
}
