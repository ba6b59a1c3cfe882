// Stand-in for Fabric API net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;
import net.minecraft.server.*;

public final class ServerPlayConnectionEvents {
    public static final Event<ServerPlayConnectionEvents.Join> JOIN = null;

    public interface Join {
        void onPlayReady(class_3244 p0, PacketSender p1, net.minecraft.server.MinecraftServer p2);
    }
}
