// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.MathHelper.
package net.minecraft;

/** Math helpers (angles in radians for sin/cos, degrees for wrapDegrees). */
public class class_3532 {
    /** atan2(y, x) */
    public static double method_15349(double y, double x) { return Math.atan2(y, x); }
    /** cos */
    public static float method_15362(float radians) { return (float) Math.cos(radians); }
    /** sin */
    public static float method_15374(float radians) { return (float) Math.sin(radians); }
    /** wrapDegrees: the same angle in [-180, 180). */
    public static float method_15393(float degrees) { return (float) wrapDegrees(degrees); }
    public static double wrapDegrees(double degrees) {
        double wrapped = degrees % 360.0;
        if (wrapped >= 180.0) wrapped -= 360.0;
        if (wrapped < -180.0) wrapped += 360.0;
        return wrapped;
    }
    /** lerp(delta, start, end) */
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
    /** square */
    public static double method_33723(double v) { return v * v; }
}
