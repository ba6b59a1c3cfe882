// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.goal.SwimGoal (there is no water here, so it never acts).
package net.minecraft;

public class class_1347 extends class_1352 {
    public class_1347(class_1308 mob) { }
}
