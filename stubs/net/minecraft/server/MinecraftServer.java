// Stand-in for Minecraft 1.21.1 net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import net.minecraft.*;

public abstract class MinecraftServer extends net.minecraft.class_4093<Runnable> {
    public class_3324 method_3760() { return null; }
}
