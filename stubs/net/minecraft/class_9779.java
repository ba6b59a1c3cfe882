// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.RenderTickCounter.
package net.minecraft;

/** Tells a frame how far it is from the last tick towards the next (0..1; 1 = at the tick, the default). */
public class class_9779 {
    private final float tickDelta;

    public class_9779() { this(1.0F); }

    public class_9779(float tickDelta) { this.tickDelta = tickDelta; }

    public float getTickDelta() { return tickDelta; }
}
