// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.Vec3d.
package net.minecraft;

import org.joml.*;

public class class_243 {
    public final double field_1350 = 0.0;
    public final double field_1351 = 0.0;
    public final double field_1352 = 0.0;
    public static final class_243 field_1353 = null;
    public class_243(double p0, double p1, double p2) { }
    public class_243(Vector3f p0) { }
    public class_243 method_1021(double p0) { return null; }
    public double method_10214() { return 0.0; }
    public double method_10215() { return 0.0; }
    public double method_10216() { return 0.0; }
    public double method_1025(class_243 p0) { return 0.0; }
    public class_243 method_1031(double p0, double p1, double p2) { return null; }
    public Vector3f method_46409() { return null; }
}
