// Stand-in for Minecraft 1.21.1 net.minecraft.server.network.ServerPlayNetworkHandler.
package net.minecraft;

public class class_3244 {
    public class_3222 method_32311() { return null; }
}
