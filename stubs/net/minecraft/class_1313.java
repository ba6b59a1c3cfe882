// Stand-in for Minecraft 1.21.1 net.minecraft.entity.MovementType: who caused a move.
package net.minecraft;

public enum class_1313 {
    field_6308, field_6305
}
