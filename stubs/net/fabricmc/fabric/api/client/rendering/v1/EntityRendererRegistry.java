// Stand-in for Fabric API net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;
import net.minecraft.*;

/** Entity type -> renderer factory; the entity render dispatcher makes each renderer on first use. */
public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> factories = new LinkedHashMap<>();

    private EntityRendererRegistry() { }

    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        factories.put(type, factory);
    }

    /** The factory registered for a type, or null. */
    public static class_5617<?> get(class_1299<?> type) { return factories.get(type); }
}
