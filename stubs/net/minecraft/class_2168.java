// Stand-in for Minecraft 1.21.1 net.minecraft.server.command.ServerCommandSource: who runs a command, where, and
// with which permission level; feedback goes to the player's chat (or the server log for a non-player source).
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

import java.util.function.Supplier;

public class class_2168 {
    private final class_3222 player;
    private final MinecraftServer server;
    private final class_3218 world;
    private final String name;
    private final int level;

    public class_2168(class_3222 player, MinecraftServer server, class_3218 world, String name, int level) {
        this.player = player;
        this.server = server;
        this.world = world;
        this.name = name;
        this.level = level;
    }

    public class_3222 method_44023() { return player; }

    /** getPlayerOrThrow: the player, or a command error for a source that is not one. */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null)
            throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public MinecraftServer method_9211() { return server; }

    public String method_9214() { return name; }

    public class_3218 method_9225() { return world; }

    public boolean method_9259(int level) { return this.level >= level; }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (player != null)
            player.method_43496(feedback.get());
        else
            System.out.println("[" + name + "] " + feedback.get().getString());
    }

    /** Error feedback, as Minecraft prints a failed command. */
    public void method_9213(class_2561 message) {
        method_9226(() -> message, false);
    }
}
