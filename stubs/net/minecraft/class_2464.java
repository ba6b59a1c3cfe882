// Stand-in for Minecraft 1.21.1 net.minecraft.block.BlockRenderType.
package net.minecraft;

/** How a block is drawn; only the model-based kind is used. */
public enum class_2464 {
    field_11458;
}
