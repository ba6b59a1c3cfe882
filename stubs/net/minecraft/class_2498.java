// Stand-in for Minecraft 1.21.1 net.minecraft.sound.BlockSoundGroup.
package net.minecraft;

/** The set of sounds a block makes, known here by its material name (no block sounds are played). */
public class class_2498 {
    public static final class_2498 field_11544 = new class_2498("stone");

    private final String name;

    public class_2498(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
