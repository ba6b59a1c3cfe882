// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.Box.
package net.minecraft;

import java.util.Optional;

/** An immutable axis-aligned box; the corners are sorted so min <= max on every axis. */
public class class_238 {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public class_238(class_243 a, class_243 b) {
        this(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350);
    }

    /** The unit cube of a block position. */
    public class_238(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }

    /** expand: grows each side by the amount per axis (negative shrinks). */
    public class_238 method_1009(double x, double y, double z) {
        return new class_238(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    /** stretch: extends the box in the direction of the vector (only the side it points to moves). */
    public class_238 method_18804(class_243 v) { return stretch(v.field_1352, v.field_1351, v.field_1350); }
    public class_238 stretch(class_243 v) { return method_18804(v); }
    public class_238 stretch(double x, double y, double z) {
        return new class_238(x < 0 ? minX + x : minX, y < 0 ? minY + y : minY, z < 0 ? minZ + z : minZ,
                x > 0 ? maxX + x : maxX, y > 0 ? maxY + y : maxY, z > 0 ? maxZ + z : maxZ);
    }

    public class_238 offset(double x, double y, double z) { return new class_238(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z); }
    public class_238 offset(class_243 v) { return offset(v.field_1352, v.field_1351, v.field_1350); }

    /** True when the two boxes overlap with positive volume (touching faces do not count). */
    public boolean intersects(class_238 o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /** True when the point lies inside (min inclusive, max exclusive). */
    public boolean contains(class_243 p) { return contains(p.field_1352, p.field_1351, p.field_1350); }
    public boolean contains(double x, double y, double z) {
        return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
    }

    /**
     * The point where the segment from -> to first enters the box, or empty when it misses the box
     * or starts inside it (check contains(from) for that case).
     */
    public Optional<class_243> raycast(class_243 from, class_243 to) {
        double[] o = {from.field_1352, from.field_1351, from.field_1350};
        double[] d = {to.field_1352 - o[0], to.field_1351 - o[1], to.field_1350 - o[2]};
        double[] lo = {minX, minY, minZ};
        double[] hi = {maxX, maxY, maxZ};
        double enter = 0.0, exit = 1.0;
        boolean entered = false;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(d[axis]) < 1.0E-12) {
                if (o[axis] < lo[axis] || o[axis] > hi[axis]) return Optional.empty();
                continue;
            }
            double t1 = (lo[axis] - o[axis]) / d[axis];
            double t2 = (hi[axis] - o[axis]) / d[axis];
            double near = Math.min(t1, t2), far = Math.max(t1, t2);
            if (near >= enter) {
                enter = near;
                entered = true;
            }
            exit = Math.min(exit, far);
            if (enter > exit) return Optional.empty();
        }
        if (!entered) return Optional.empty();
        return Optional.of(new class_243(o[0] + d[0] * enter, o[1] + d[1] * enter, o[2] + d[2] * enter));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_238 b && b.minX == minX && b.minY == minY && b.minZ == minZ
                && b.maxX == maxX && b.maxY == maxY && b.maxZ == maxZ;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(minX, minY, minZ, maxX, maxY, maxZ); }

    @Override
    public String toString() { return "Box[" + minX + ", " + minY + ", " + minZ + "] -> [" + maxX + ", " + maxY + ", " + maxZ + "]"; }
}
