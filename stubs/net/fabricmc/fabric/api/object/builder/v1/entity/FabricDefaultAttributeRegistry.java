// Stand-in for Fabric API net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.*;

public final class FabricDefaultAttributeRegistry {
    public static void register(class_1299<? extends class_1309> p0, class_5132.class_5133 p1) { }
}
