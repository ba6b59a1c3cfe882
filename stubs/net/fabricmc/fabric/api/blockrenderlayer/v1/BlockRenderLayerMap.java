// Stand-in for Fabric API net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import net.minecraft.*;

public interface BlockRenderLayerMap {
    BlockRenderLayerMap INSTANCE = null;
    default void putBlock(class_2248 p0, class_1921 p1) { }
}
