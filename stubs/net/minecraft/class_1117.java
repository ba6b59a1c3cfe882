// Stand-in for Minecraft 1.21.1 net.minecraft.client.sound.TickableSoundInstance.
package net.minecraft;

/** A sound instance the sound manager ticks every client tick while it plays. */
public interface class_1117 extends class_1113 {
    /** tick */
    void method_16896();

    /** True once the sound has ended itself; the sound manager then stops it. */
    boolean isDone();
}
