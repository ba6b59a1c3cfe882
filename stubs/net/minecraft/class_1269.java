// Stand-in for Minecraft 1.21.1 net.minecraft.util.ActionResult.
package net.minecraft;

public enum class_1269 {
    field_5811, field_5812;
}
