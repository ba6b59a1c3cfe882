// Stand-in for Minecraft 1.21.1 net.minecraft.client.network.AbstractClientPlayerEntity: a player in the client world.
package net.minecraft;

public abstract class class_742 extends class_1657 {
    public final class_638 field_17892;

    protected class_742(class_638 world, String name) {
        super(world, name);
        this.field_17892 = world;
    }
}
