// Stand-in for Minecraft 1.21.1 net.minecraft.registry.Registry.
package net.minecraft;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> p0, class_2960 p1, T p2) { return null; }
}
