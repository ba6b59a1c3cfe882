// Stand-in for Fabric API ClientPlayNetworking: client-side receivers and sending to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

import java.util.HashMap;
import java.util.Map;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, ClientPlayNetworking.PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /** Encodes and decodes the payload, then queues it for the server; fails when not connected. */
    public static void send(class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playC2S().roundTrip(payload);
        class_310 client = class_310.method_1551();
        if (client.method_1562() == null)
            throw new IllegalStateException("Cannot send packets when not in game!");
        client.method_1562().sendToServer(received);
    }

    /** Host: runs the receiver of a payload that arrived from the server; unknown types are dropped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(class_8710 payload) {
        PlayPayloadHandler handler = RECEIVERS.get(payload.method_56479());
        class_310 client = class_310.method_1551();
        if (handler != null)
            handler.receive(payload, new Context() {
                public class_310 client() { return client; }

                public class_746 player() { return client.field_1724; }
            });
    }

    public interface Context {
        class_310 client();

        class_746 player();
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, ClientPlayNetworking.Context context);
    }
}
