// Stand-in for Fabric API ServerPlayConnectionEvents: JOIN fires when a player's connection is ready.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

/**
 * Only JOIN is defined here; Fabric API's class also has INIT and DISCONNECT events.
 */
public final class ServerPlayConnectionEvents {
    public static final Event<ServerPlayConnectionEvents.Join> JOIN = EventFactory.createArrayBacked(Join.class, listeners -> (handler, sender, server) -> {
        for (Join listener : listeners)
            listener.onPlayReady(handler, sender, server);
    });

    public interface Join {
        void onPlayReady(class_3244 handler, PacketSender sender, MinecraftServer server);
    }
}
