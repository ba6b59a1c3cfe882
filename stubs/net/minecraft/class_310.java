// Stand-in for Minecraft 1.21.1 net.minecraft.client.MinecraftClient: the one local client, with its world copy,
// player, options, sounds, renderers and connection.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 extends class_4093<Runnable> {
    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    /** The entity under the crosshair (updated each tick and each frame). */
    public class_1297 field_1692;
    public class_239 field_1765;
    public final class_315 field_1690 = new class_315();
    public class_757 field_1773;
    public class_329 field_1705;
    private final class_1144 soundManager = new class_1144();
    private class_898 entityRenderDispatcher;
    private class_634 networkHandler;

    private class_310() {
    }

    public static class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
            instance.entityRenderDispatcher = new class_898();
            instance.field_1773 = new class_757(instance);
            instance.field_1705 = new class_329(instance);
        }
        return instance;
    }

    public class_1144 method_1483() { return soundManager; }

    public class_898 method_1561() { return entityRenderDispatcher; }

    public class_634 method_1562() { return networkHandler; }

    /** Joins a world: the client world copy, the local player and the connection. */
    public void joinWorld(class_638 world, class_746 player, class_634 networkHandler) {
        this.field_1687 = world;
        this.field_1724 = player;
        this.networkHandler = networkHandler;
        world.method_8649(player);
    }

    /** One client tick after the world copy is in step: payloads, crosshair target, entity ticks, animations, listeners, sounds. */
    public void tick() {
        if (networkHandler != null)
            networkHandler.tick();
        if (field_1687 != null) {
            // As Minecraft's client tick does (besides every frame): the crosshair target at tickDelta 1.
            field_1773.method_3190(1.0F);
            field_1687.tickEntities();
            for (class_1297 e : field_1687.getEntities())
                if (entityRenderDispatcher.method_3953(e) instanceof software.bernie.geckolib.renderer.GeoEntityRenderer<?> geo)
                    geo.tickAnimationsOf(e);
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        soundManager.tick();
    }
}
