// Stand-in for Minecraft's singleplayer game: an integrated server and one local client in one JVM, joined by the
// stand-in networking, driven by lines from standard input (commands and player input, see README).
package net.minecraft.host;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Game {
    public static final String LOCAL_NAME = "Player";

    private final MinecraftServer server;
    private final class_310 client;
    private class_3222 localServerPlayer;
    private class_3222 actor;
    /** Game ticks run so far: the game's clock. */
    private long ticks;

    public Game() {
        class_2246.registerVanilla();
        // Time here passes only with ticks, so the millisecond clock is the tick count x 50 (20 ticks a second):
        // frames between two ticks see the same instant, and the output does not depend on typing speed.
        class_156.setMeasuringTimeSource(() -> ticks * 50L);
        this.server = new MinecraftServer();
        this.client = class_310.method_1551();
        CommandDispatcher<class_2168> dispatcher = server.method_3734().method_9235();
        VanillaCommands.register(dispatcher);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {}, class_2170.class_5364.field_25419);
        joinLocal();
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        System.out.println("[game] ready: type commands (/...) or input lines; 'help' lists them");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String typed = line.trim();
            if (typed.isEmpty() || typed.startsWith("#"))
                continue;
            if (typed.equals("quit"))
                break;
            // A partial command keeps its trailing space ("complete /game " completes the next word).
            line = typed.contains("complete ") ? line.stripLeading() : typed;
            System.out.println("> " + line);
            game.run(line);
        }
    }

    public MinecraftServer server() { return server; }

    public class_310 client() { return client; }

    public class_3222 localServerPlayer() { return localServerPlayer; }

    private void joinLocal() {
        class_3218 world = server.method_30002();
        localServerPlayer = new class_3222(server, world, LOCAL_NAME, 4);
        localServerPlayer.method_23327(0.5, 64, 0.5);
        class_634 clientHandler = new class_634();
        class_3244 handler = new class_3244(localServerPlayer, clientHandler);
        clientHandler.connect(handler);
        server.addPlayer(localServerPlayer);
        class_638 clientWorld = new class_638();
        class_746 player = new class_746(clientWorld, LOCAL_NAME);
        player.setId(localServerPlayer.method_5628());
        player.method_23327(0.5, 64, 0.5);
        client.joinWorld(clientWorld, player, clientHandler);
        actor = localServerPlayer;
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, handler::sendToClient, server);
    }

    /** A remote player (no client here) joins; op gives permission level 4. */
    public class_3222 join(String name, boolean op) {
        class_3222 player = new class_3222(server, server.method_30002(), name, op ? 4 : 0);
        player.method_23327(0.5, 64, 0.5);
        class_3244 handler = new class_3244(player, null);
        server.addPlayer(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, handler::sendToClient, server);
        System.out.println("[game] " + name + " joined" + (op ? " as op" : ""));
        return player;
    }

    /** One game tick: the server, then the client world catches up and the client ticks. */
    public void tick() {
        ticks++;
        server.tick();
        Replication.sync(server.method_30002(), client, localServerPlayer);
        client.tick();
        Replication.sendClientMovement(client, localServerPlayer);
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++)
            tick();
    }

    public int command(class_3222 player, String line) {
        return server.method_3734().method_44252(player.method_64396(), line.startsWith("/") ? line : "/" + line);
    }

    /** Runs one console line. */
    public void run(String line) {
        try {
            Input.run(this, line);
        } catch (RuntimeException e) {
            System.out.println("[game] error: " + e);
        }
    }

    class_3222 actor() { return actor; }

    void setActor(class_3222 actor) { this.actor = actor; }

    class_3222 findPlayer(String name) {
        class_3222 p = server.method_3760().method_14566(name);
        if (p == null)
            throw new IllegalArgumentException("No player named " + name);
        return p;
    }
}
