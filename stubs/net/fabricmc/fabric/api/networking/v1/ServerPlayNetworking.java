// Stand-in for Fabric API net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.*;
import net.minecraft.server.*;

public final class ServerPlayNetworking {
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> p0, ServerPlayNetworking.PlayPayloadHandler<T> p1) { return false; }
    public static void send(class_3222 p0, class_8710 p1) { }

    public interface Context {
        default class_3222 player() { return null; }
        default net.minecraft.server.MinecraftServer server() { return null; }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T p0, ServerPlayNetworking.Context p1);
    }
}
