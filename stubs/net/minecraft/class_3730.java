// Stand-in for Minecraft 1.21.1 net.minecraft.entity.SpawnReason.
package net.minecraft;

public enum class_3730 {
    ;
}
