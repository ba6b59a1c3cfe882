// Stand-in for Minecraft 1.21.1 net.minecraft.world.ServerWorldAccess.
package net.minecraft;

public interface class_5425 {
}
