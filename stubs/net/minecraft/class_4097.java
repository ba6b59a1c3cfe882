// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.task.MultiTickTask.
package net.minecraft;

public abstract class class_4097<E extends class_1309> {
    protected boolean method_18919(class_3218 p0, E p1) { return false; }
}
