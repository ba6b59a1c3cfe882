// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.TargetPredicate.
package net.minecraft;

public class class_4051 {
    public static final class_4051 field_18092 = null;
    public class_4051 method_36627() { return null; }
}
