// Stand-in for Minecraft 1.21.1 net.minecraft.block.Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10504 = null;
    public static final class_2248 field_40276 = null;
}
