// Stand-in for Minecraft 1.21.1 net.minecraft.block.entity.BlockEntity.
package net.minecraft;

public abstract class class_2586 {
    public class_2586(class_2591<?> p0, class_2338 p1, class_2680 p2) { }
}
