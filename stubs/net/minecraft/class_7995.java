// Stand-in for Minecraft 1.21.1 net.minecraft.util.function.ValueLists.
package net.minecraft;

import java.util.function.*;

public class class_7995 {
    public static <T> IntFunction<T> method_47914(ToIntFunction<T> p0, T[] p1, class_7995.class_7996 p2) { return null; }

    public enum class_7996 {
        field_41664;
    }
}
