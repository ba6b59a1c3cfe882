// Stand-in for Minecraft 1.21.1 net.minecraft.server.MinecraftServer: the integrated server with one world, its
// players, scoreboard and command manager.
package net.minecraft.server;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_4093;

public class MinecraftServer extends class_4093<Runnable> {
    private static MinecraftServer instance;

    private final class_3324 playerManager = new class_3324();
    private final class_2995 scoreboard = new class_2995();
    private final class_2170 commandManager = new class_2170();
    private final class_3218 world;
    private int ticks;

    public MinecraftServer() {
        instance = this;
        this.world = new class_3218(this);
    }

    public class_3324 method_3760() { return playerManager; }

    public class_2995 method_3845() { return scoreboard; }

    public class_2170 method_3734() { return commandManager; }

    public class_3218 method_30002() { return world; }

    public int method_3780() { return ticks; }

    /** The server console as a command source (level 4, no player). */
    public class_2168 method_3739() {
        return new class_2168(null, this, world, "Server", 4);
    }

    /** One server tick: payloads that arrived from clients, then the world's entities and block entities. */
    public void tick() {
        ticks++;
        for (class_3222 player : playerManager.method_14571())
            if (player.field_13987 != null)
                player.field_13987.tick();
        world.tickEntities();
        world.tickBlockEntities();
    }

    public void addPlayer(class_3222 player) {
        playerManager.method_14571().add(player);
        world.method_8649(player);
    }

}
