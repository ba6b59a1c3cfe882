// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.control.MoveControl.
package net.minecraft;

public class class_1335 {
}
