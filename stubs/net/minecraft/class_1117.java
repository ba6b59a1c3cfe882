// Stand-in for Minecraft 1.21.1 net.minecraft.client.sound.TickableSoundInstance.
package net.minecraft;

public interface class_1117 extends class_1113 {
    void method_16896();
}
