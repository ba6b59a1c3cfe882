// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.goal.GoalSelector.
package net.minecraft;

public class class_1355 {
    public void method_6277(int p0, class_1352 p1) { }
}
