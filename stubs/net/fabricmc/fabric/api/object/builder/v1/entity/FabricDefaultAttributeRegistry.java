// Stand-in for Fabric API net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry: default attributes per entity type.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.*;

public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = Collections.synchronizedMap(new LinkedHashMap<>());

    private FabricDefaultAttributeRegistry() { }

    /** Builds the builder now and keeps the result for type; registering a type twice replaces the first set. */
    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        if (type == null || builder == null)
            throw new IllegalArgumentException("Default attributes need an entity type and a builder");
        DEFAULTS.put(type, builder.method_26866());
    }

    /** Host addition: the defaults registered for type, or null. */
    public static class_5132 get(class_1299<?> type) {
        return DEFAULTS.get(type);
    }

    /** Host addition: every type with registered defaults, in registration order. */
    public static Map<class_1299<?>, class_5132> getAll() {
        synchronized (DEFAULTS) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(DEFAULTS));
        }
    }
}
