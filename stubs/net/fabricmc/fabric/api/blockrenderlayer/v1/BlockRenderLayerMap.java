// Stand-in for Fabric API net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.*;
import net.minecraft.*;

/** Block -> render layer (blocks not put here are drawn solid). */
public interface BlockRenderLayerMap {
    BlockRenderLayerMap INSTANCE = new Layers();

    void putBlock(class_2248 block, class_1921 layer);

    /** The layer put for a block, or null. */
    class_1921 getBlockLayer(class_2248 block);

    final class Layers implements BlockRenderLayerMap {
        private final Map<class_2248, class_1921> layers = new LinkedHashMap<>();

        private Layers() { }

        @Override public void putBlock(class_2248 block, class_1921 layer) { layers.put(block, layer); }
        @Override public class_1921 getBlockLayer(class_2248 block) { return layers.get(block); }
    }
}
