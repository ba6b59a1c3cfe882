// Stand-in for Minecraft 1.21.1 net.minecraft.client.network.ClientPlayNetworkHandler: the client's connection.
// Payloads from the server wait here for the next client tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    private final List<class_8710> fromServer = new ArrayList<>();
    private class_3244 server;

    public void connect(class_3244 server) {
        this.server = server;
    }

    public void sendToServer(class_8710 payload) {
        server.receiveFromClient(payload);
    }

    public void receive(class_8710 payload) {
        fromServer.add(payload);
    }

    /** Runs the payloads that arrived since the last client tick. */
    public void tick() {
        List<class_8710> pending = new ArrayList<>(fromServer);
        fromServer.clear();
        for (class_8710 payload : pending)
            ClientPlayNetworking.receive(payload);
    }
}
