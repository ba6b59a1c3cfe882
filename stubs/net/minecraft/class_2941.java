// Stand-in for Minecraft 1.21.1 net.minecraft.entity.data.TrackedDataHandler.
package net.minecraft;

public interface class_2941<T> {
}
