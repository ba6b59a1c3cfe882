// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.Brain.
package net.minecraft;

public class class_4095<E extends class_1309> {

    public static class class_5303<E extends class_1309> {
    }
}
