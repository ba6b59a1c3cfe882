// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.WalkTarget.
package net.minecraft;

public class class_4142 {
    public class_4142(class_243 p0, float p1, int p2) { }
}
