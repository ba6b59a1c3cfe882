// Stand-in for Minecraft 1.21.1 net.minecraft.client.sound.MovingSoundInstance.
package net.minecraft;

/** A tickable sound that ends itself by calling setDone. */
public abstract class class_1101 extends class_1102 implements class_1117 {
    private boolean done;

    protected class_1101(class_3414 sound, class_3419 category, class_5819 random) {
        super(sound, category, random);
    }

    public boolean isDone() { return done; }

    /** setDone */
    protected void method_24876() { done = true; }
}
