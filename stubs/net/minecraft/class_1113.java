// Stand-in for Minecraft 1.21.1 net.minecraft.client.sound.SoundInstance.
package net.minecraft;

/** One playing (or to-be-played) sound on the client. */
public interface class_1113 {
    /** createRandom: a fresh random source for a sound instance. */
    static class_5819 method_43221() { return class_5819.method_43047(); }

    /** shouldAlwaysPlay: plays even when its volume is zero. */
    default boolean method_4785() { return false; }

    class_3414 getSound();
    class_3419 getCategory();
    float getVolume();
    float getPitch();
    boolean isRepeatable();
    int getRepeatDelay();
    class_1113.class_1114 getAttenuationType();

    /** AttenuationType: how the volume falls off with distance. */
    public enum class_1114 {
        /** NONE */
        field_5478("none"),
        /** LINEAR */
        field_5476("linear");

        private final String name;

        class_1114(String name) {
            this.name = name;
        }

        @Override
        public String toString() { return name; }
    }
}
