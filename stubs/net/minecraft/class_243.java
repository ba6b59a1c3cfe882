// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.Vec3d.
package net.minecraft;

import org.joml.*;

/** An immutable vector of three doubles. */
public class class_243 {
    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0);
    /** z */
    public final double field_1350;
    /** y */
    public final double field_1351;
    /** x */
    public final double field_1352;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243(Vector3f v) {
        this(v.x(), v.y(), v.z());
    }

    /** multiply: every component times the factor. */
    public class_243 method_1021(double factor) { return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor); }
    /** getY */
    public double method_10214() { return field_1351; }
    /** getZ */
    public double method_10215() { return field_1350; }
    /** getX */
    public double method_10216() { return field_1352; }
    /** squaredDistanceTo */
    public double method_1025(class_243 o) {
        double dx = o.field_1352 - field_1352, dy = o.field_1351 - field_1351, dz = o.field_1350 - field_1350;
        return dx * dx + dy * dy + dz * dz;
    }
    /** add */
    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
    public class_243 add(class_243 o) { return method_1031(o.field_1352, o.field_1351, o.field_1350); }
    public double lengthSquared() { return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350; }
    public double length() { return java.lang.Math.sqrt(lengthSquared()); }
    /** toVector3f */
    public Vector3f method_46409() { return new Vector3f((float) field_1352, (float) field_1351, (float) field_1350); }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_243 v && Double.compare(v.field_1352, field_1352) == 0
                && Double.compare(v.field_1351, field_1351) == 0 && Double.compare(v.field_1350, field_1350) == 0;
    }

    /**
     * Hash values differ from the game's Vec3d, whose hash starts from the x component rather than
     * from the seed of 1 that Objects.hash uses, though equal vectors still hash alike here.
     */
    @Override
    public int hashCode() { return java.util.Objects.hash(field_1352, field_1351, field_1350); }

    @Override
    public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
