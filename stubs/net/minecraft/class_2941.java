// Stand-in for Minecraft 1.21.1 net.minecraft.entity.data.TrackedDataHandler: the kind of value a key holds.
package net.minecraft;

public interface class_2941<T> {
    Class<T> valueType();
}
