// Stand-in for Minecraft 1.21.1 net.minecraft.client.model.Dilation.
package net.minecraft;

/** How far a cuboid is grown on each axis. */
public class class_5605 {
    public final float radiusX, radiusY, radiusZ;

    public class_5605(float radius) { this(radius, radius, radius); }

    public class_5605(float radiusX, float radiusY, float radiusZ) {
        this.radiusX = radiusX; this.radiusY = radiusY; this.radiusZ = radiusZ;
    }
}
