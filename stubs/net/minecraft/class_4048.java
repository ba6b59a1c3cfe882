// Stand-in for Minecraft 1.21.1 net.minecraft.entity.EntityDimensions.
package net.minecraft;

public record class_4048(float width, float height) {
}
