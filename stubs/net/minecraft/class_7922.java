// Stand-in for Minecraft 1.21.1 net.minecraft.registry.DefaultedRegistry: a registry whose lookups fall back to a default id.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
    /** The id whose value get() returns for a missing id (null when the registry has no default). */
    class_2960 getDefaultId();
}
