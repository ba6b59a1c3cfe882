// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.BlockPos.
package net.minecraft;

/** An immutable block position. */
public class class_2338 extends class_2382 {
    public static final class_2338 ORIGIN = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /** ofFloored: the block containing the point. */
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** ofFloored for a vector. */
    public static class_2338 method_49638(class_243 pos) { return method_49637(pos.field_1352, pos.field_1351, pos.field_1350); }

    public class_2338 add(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }
    public class_2338 offset(class_2350 direction) { return add(direction.getOffsetX(), 0, direction.getOffsetZ()); }

    /** west (-x) */
    public class_2338 method_10067() { return add(-1, 0, 0); }
    /** south (+z) */
    public class_2338 method_10072() { return add(0, 0, 1); }
    /** east (+x) */
    public class_2338 method_10078() { return add(1, 0, 0); }
    /** up (+y) */
    public class_2338 method_10084() { return add(0, 1, 0); }
    /** down (-y) */
    public class_2338 method_10074() { return add(0, -1, 0); }
    /** north (-z) */
    public class_2338 method_10095() { return add(0, 0, -1); }
    /** toCenterPos: the centre of the block. */
    public class_243 method_46558() { return new class_243(method_10263() + 0.5, method_10264() + 0.5, method_10260() + 0.5); }

    @Override
    public String toString() { return "BlockPos{x=" + method_10263() + ", y=" + method_10264() + ", z=" + method_10260() + "}"; }
}
