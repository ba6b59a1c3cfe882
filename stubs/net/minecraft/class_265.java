// Stand-in for Minecraft 1.21.1 net.minecraft.util.shape.VoxelShape.
package net.minecraft;

public abstract class class_265 {
}
