// Stand-in for Minecraft 1.21.1 net.minecraft.server.network.ServerPlayNetworkHandler: one player's connection on
// the server. Payloads from the client wait here for the next server tick; a remote player has no client, so what is
// sent to them ends here.
package net.minecraft;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    private final class_3222 player;
    private final class_634 client;
    private final List<class_8710> fromClient = new ArrayList<>();

    public class_3244(class_3222 player, class_634 client) {
        this.player = player;
        this.client = client;
        player.field_13987 = this;
    }

    public class_3222 method_32311() { return player; }

    public void sendToClient(class_8710 payload) {
        if (client != null)
            client.receive(payload);
    }

    public void receiveFromClient(class_8710 payload) {
        fromClient.add(payload);
    }

    /** Runs the payloads that arrived since the last server tick. */
    public void tick() {
        List<class_8710> pending = new ArrayList<>(fromClient);
        fromClient.clear();
        for (class_8710 payload : pending)
            ServerPlayNetworking.receive(player, payload);
    }

    public void chat(class_2561 message) {
        // The local player's chat shows as is; a remote player's (no client here) names them.
        System.out.println((client != null ? "[chat] " : "[chat to " + player.method_5820() + "] ") + message.getString());
    }

    public void hearSound(class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("sound " + sound.method_14833() + " category=" + category.method_14840() + " volume=" + volume + " pitch=" + pitch + " heard by " + player.method_5820());
    }
}
