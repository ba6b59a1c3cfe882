// Stand-in for Minecraft 1.21.1 net.minecraft.entity.MovementType.
package net.minecraft;

public enum class_1313 {
    field_6308;
}
