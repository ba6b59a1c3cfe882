// Stand-in for Minecraft 1.21.1 net.minecraft.client.sound.AbstractSoundInstance.
package net.minecraft;

/** A sound instance with plain fields for its event, category, volume, pitch, position and looping. */
public abstract class class_1102 implements class_1113 {
    protected final class_3414 sound;
    protected final class_3419 category;
    protected final class_5819 random;
    protected float volume = 1.0f;
    protected float pitch = 1.0f;
    protected double x, y, z;
    /** attenuationType */
    protected class_1113.class_1114 field_5440 = class_1113.class_1114.field_5476;
    /** repeat */
    protected boolean field_5446;
    /** repeatDelay */
    protected int field_5451;

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this.sound = sound;
        this.category = category;
        this.random = random;
    }

    public class_3414 getSound() { return sound; }
    public class_3419 getCategory() { return category; }
    /**
     * These return the fields as they are, where the game's getVolume and getPitch multiply them
     * by the chosen sound variant's own volume and pitch.
     */
    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public boolean isRepeatable() { return field_5446; }
    public int getRepeatDelay() { return field_5451; }
    public class_1113.class_1114 getAttenuationType() { return field_5440; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    @Override
    public String toString() { return sound + " (" + category + ")"; }
}
