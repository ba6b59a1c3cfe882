// Stand-in for Minecraft 1.21.1 net.minecraft.world.BlockView.
package net.minecraft;

public interface class_1922 {
}
