// Stand-in for Fabric API net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.*;

public final class EntityModelLayerRegistry {
    public static void registerModelLayer(class_5601 p0, EntityModelLayerRegistry.TexturedModelDataProvider p1) { }

    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }
}
