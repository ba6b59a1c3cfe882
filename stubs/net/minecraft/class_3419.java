// Stand-in for Minecraft 1.21.1 net.minecraft.sound.SoundCategory.
package net.minecraft;

/** The volume category of a sound. */
public enum class_3419 {
    /** PLAYERS */
    field_15248("players"),
    /** AMBIENT */
    field_15256("ambient");

    private final String name;

    class_3419(String name) {
        this.name = name;
    }

    /** getName */
    public String method_14840() { return name; }
    public String getName() { return name; }

    @Override
    public String toString() { return name; }
}
