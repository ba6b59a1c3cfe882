// Stand-in for Minecraft 1.21.1 net.minecraft.registry.DefaultedRegistry: a registry with a default id that getOrDefault falls back to.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
    /** The id whose value getOrDefault returns for a missing id (null when the registry has no default). */
    class_2960 getDefaultId();

    /** The value under id, or else the value under the default id (get(id) stays null for a missing id). */
    T getOrDefault(class_2960 id);
}
