// Stand-in for Minecraft 1.21.1 net.minecraft.state.property.Properties.
package net.minecraft;

public class class_2741 {
    public static final class_2753 field_12481 = null;
}
