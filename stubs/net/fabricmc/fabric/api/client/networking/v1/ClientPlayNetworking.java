// Stand-in for Fabric API net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.*;

public final class ClientPlayNetworking {
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> p0, ClientPlayNetworking.PlayPayloadHandler<T> p1) { return false; }
    public static void send(class_8710 p0) { }

    public interface Context {
        default class_310 client() { return null; }
        default class_746 player() { return null; }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T p0, ClientPlayNetworking.Context p1);
    }
}
