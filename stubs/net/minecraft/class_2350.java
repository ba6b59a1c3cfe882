// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.Direction.
package net.minecraft;

/**
 * Only the four horizontal directions exist here, unlike Minecraft, which also has up and down.
 */
public enum class_2350 implements class_3542 {
    field_11043("north", 0, -1), field_11035("south", 0, 1), field_11039("west", -1, 0), field_11034("east", 1, 0);

    private final String name;
    private final int offsetX;
    private final int offsetZ;

    class_2350(String name, int offsetX, int offsetZ) {
        this.name = name;
        this.offsetX = offsetX;
        this.offsetZ = offsetZ;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetZ() {
        return offsetZ;
    }

    public String method_15434() {
        return name;
    }
}
