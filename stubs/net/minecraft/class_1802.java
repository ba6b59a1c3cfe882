// Stand-in for Minecraft 1.21.1 net.minecraft.item.Items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = null;
}
