// Stand-in for Minecraft 1.21.1 net.minecraft.entity.EntityPose.
package net.minecraft;

public enum class_4050 {
    field_18076, field_18081
}
