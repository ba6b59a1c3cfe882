// Stand-in for Minecraft 1.21.1 net.minecraft.util.Hand.
package net.minecraft;

/** A hand of an entity. */
public enum class_1268 {
    /** MAIN_HAND */
    field_5808("main_hand"),
    /** OFF_HAND */
    field_5810("off_hand");

    private final String name;

    class_1268(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
