// Stand-in for Fabric API net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.*;

public final class EntityRendererRegistry {
    public static <E extends class_1297> void register(class_1299<? extends E> p0, class_5617<E> p1) { }
}
