// Stand-in for Minecraft 1.21.1 net.minecraft.block.BlockEntityProvider.
package net.minecraft;

public interface class_2343 {
    class_2586 method_10123(class_2338 p0, class_2680 p1);
    default <T extends class_2586> class_5558<T> method_31645(class_1937 p0, class_2680 p1, class_2591<T> p2) { return null; }
}
