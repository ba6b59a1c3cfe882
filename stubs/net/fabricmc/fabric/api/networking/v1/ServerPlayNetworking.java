// Stand-in for Fabric API ServerPlayNetworking: server-side receivers and sending to one player's client.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

import java.util.HashMap;
import java.util.Map;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, ServerPlayNetworking.PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /** Encodes and decodes the payload, then hands it to the player's connection (dropped when no client is there). */
    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playS2C().roundTrip(payload);
        if (player.field_13987 != null)
            player.field_13987.sendToClient(received);
    }

    /** Host: runs the receiver of a payload that arrived from a player's client; unknown types are dropped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(class_3222 player, class_8710 payload) {
        PlayPayloadHandler handler = RECEIVERS.get(payload.method_56479());
        if (handler != null)
            handler.receive(payload, new Context() {
                public class_3222 player() { return player; }

                public MinecraftServer server() { return player.getServer(); }
            });
    }

    public interface Context {
        class_3222 player();

        MinecraftServer server();
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, ServerPlayNetworking.Context context);
    }
}
