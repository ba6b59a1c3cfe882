// Stand-in for Minecraft 1.21.1 net.minecraft.item.ItemConvertible.
package net.minecraft;

/** Something that stands for an item (an item, a block ...). */
public interface class_1935 {
    /** asItem */
    class_1792 method_8389();
}
