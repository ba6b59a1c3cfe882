// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.LookTarget.
package net.minecraft;

public interface class_4115 {
    boolean method_18990(class_1309 p0);
}
