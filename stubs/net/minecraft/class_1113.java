// Stand-in for Minecraft 1.21.1 net.minecraft.client.sound.SoundInstance.
package net.minecraft;

public interface class_1113 {
    static class_5819 method_43221() { return null; }
    default boolean method_4785() { return false; }

    public enum class_1114 {
        field_5478;
    }
}
