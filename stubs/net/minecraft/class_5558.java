// Stand-in for Minecraft 1.21.1 net.minecraft.block.entity.BlockEntityTicker.
package net.minecraft;

/** Runs a block entity's work once per world tick. */
public interface class_5558<T extends class_2586> {
    void tick(class_1937 world, class_2338 pos, class_2680 state, T blockEntity);
}
