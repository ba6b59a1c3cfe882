// Stand-in for Minecraft 1.21.1 net.minecraft.server.network.ServerPlayerEntity: a player on the server, with its
// connection (null for nothing) and permission level.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3244 field_13987;
    private final MinecraftServer server;
    private final int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, String name, int permissionLevel) {
        super(world, name);
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    public MinecraftServer getServer() { return server; }

    /** The sound reaches this player's client (the local one prints it; a remote player has no client here). */
    @Override
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        if (field_13987 != null)
            field_13987.hearSound(sound, category, volume, pitch);
    }

    /** Chat feedback to this player. */
    public void method_43496(class_2561 message) {
        if (field_13987 != null)
            field_13987.chat(message);
    }

    public class_2168 method_64396() {
        return new class_2168(this, server, method_51469(), method_5820(), permissionLevel);
    }
}
