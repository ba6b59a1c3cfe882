// Stand-in for Minecraft 1.21.1 net.minecraft.server.world.ServerWorld: the server's world; ticks its entities.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Players come from a fresh entity scan, unlike ServerWorld returning its own list.
 */
public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer method_8503() { return server; }

    public class_2995 method_14170() { return server.method_3845(); }

    @Override
    public class_269 method_8428() { return method_14170(); }

    @Override
    public java.util.List<class_3222> method_18456() {
        java.util.List<class_3222> players = new java.util.ArrayList<>();
        for (class_1297 e : getEntities())
            if (e instanceof class_3222 p)
                players.add(p);
        return players;
    }
}
