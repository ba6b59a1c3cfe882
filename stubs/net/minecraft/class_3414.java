// Stand-in for Minecraft 1.21.1 net.minecraft.sound.SoundEvent.
package net.minecraft;

public class class_3414 {
    public static class_3414 method_47908(class_2960 p0) { return null; }
}
