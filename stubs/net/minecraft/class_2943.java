// Stand-in for Minecraft 1.21.1 net.minecraft.entity.data.TrackedDataHandlerRegistry: the value kinds of tracked data.
package net.minecraft;

public class class_2943 {
    public static final class_2941<Float> field_13320 = () -> Float.class;
    public static final class_2941<Boolean> field_13323 = () -> Boolean.class;
    public static final class_2941<Integer> field_13327 = () -> Integer.class;
}
