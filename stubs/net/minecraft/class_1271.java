// Stand-in for Minecraft 1.21.1 net.minecraft.util.TypedActionResult.
package net.minecraft;

public class class_1271<T> {
    public static <T> class_1271<T> method_22430(T p0) { return null; }
    public static <T> class_1271<T> method_22431(T p0) { return null; }
}
