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
    public static float method_15393(float degrees) {
        float wrapped = degrees % 360.0f;
        if (wrapped >= 180.0f) wrapped -= 360.0f;
        if (wrapped < -180.0f) wrapped += 360.0f;
        return wrapped;
    }
    public static double wrapDegrees(double degrees) {
        double wrapped = degrees % 360.0;
        if (wrapped >= 180.0) wrapped -= 360.0;
        if (wrapped < -180.0) wrapped += 360.0;
        return wrapped;
    }
    /** lerp(delta, start, end) */
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
    /** square */
    public static double method_33723(double v) { return v * v; }
    /** floor */
    public static int method_15357(double v) { return (int) Math.floor(v); }
    /** clamp */
    public static int method_15340(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float method_15363(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double method_15350(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
}
