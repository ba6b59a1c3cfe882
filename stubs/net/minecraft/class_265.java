// Stand-in for Minecraft 1.21.1 net.minecraft.util.shape.VoxelShape.
package net.minecraft;

import java.util.List;

/** A block's shape as a list of boxes in block units (0 to 1 is one block; a shape may reach past it). */
public class class_265 {
    /** One box, in block units relative to the block's corner. */
    public record Box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        public Box {
            if (minX > maxX || minY > maxY || minZ > maxZ) {
                throw new IllegalArgumentException("Box corners are the wrong way round: " + minX + "," + minY + "," + minZ
                        + " to " + maxX + "," + maxY + "," + maxZ);
            }
        }
    }

    public static final class_265 EMPTY = new class_265(List.of());
    public static final class_265 FULL_CUBE = new class_265(List.of(new Box(0, 0, 0, 1, 1, 1)));

    private final List<Box> boxes;

    public class_265(List<Box> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    /** One box given in pixels (16 to a block). */
    public static class_265 ofPixels(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(List.of(new Box(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16)));
    }

    public boolean isEmpty() { return boxes.isEmpty(); }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
