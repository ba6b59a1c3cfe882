// Stand-in for Minecraft 1.21.1 net.minecraft.entity.data.TrackedDataHandlerRegistry.
package net.minecraft;

public class class_2943 {
    public static final class_2941<Float> field_13320 = null;
    public static final class_2941<Boolean> field_13323 = null;
    public static final class_2941<Integer> field_13327 = null;
}
