// Stand-in for Fabric API net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;
import net.minecraft.*;

/** Model layer -> model data provider; the entity render dispatcher builds them all when it loads its models. */
public final class EntityModelLayerRegistry {
    private static final Map<class_5601, TexturedModelDataProvider> providers = new LinkedHashMap<>();

    private EntityModelLayerRegistry() { }

    public static void registerModelLayer(class_5601 layer, EntityModelLayerRegistry.TexturedModelDataProvider provider) {
        providers.put(layer, provider);
    }

    public static Map<class_5601, TexturedModelDataProvider> getProviders() { return Collections.unmodifiableMap(providers); }

    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }
}
