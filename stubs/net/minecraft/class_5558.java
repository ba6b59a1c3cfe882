// Stand-in for Minecraft 1.21.1 net.minecraft.block.entity.BlockEntityTicker.
package net.minecraft;

public interface class_5558<T extends class_2586> {
    void tick(class_1937 p0, class_2338 p1, class_2680 p2, T p3);
}
