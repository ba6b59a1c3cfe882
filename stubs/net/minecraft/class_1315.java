// Stand-in for Minecraft 1.21.1 net.minecraft.entity.EntityData.
package net.minecraft;

public interface class_1315 {
}
