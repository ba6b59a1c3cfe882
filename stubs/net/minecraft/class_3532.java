// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.MathHelper.
package net.minecraft;

public class class_3532 {
    public static double method_15349(double p0, double p1) { return 0.0; }
    public static float method_15362(float p0) { return 0.0f; }
    public static float method_15374(float p0) { return 0.0f; }
    public static float method_15393(float p0) { return 0.0f; }
    public static float method_16439(float p0, float p1, float p2) { return 0.0f; }
    public static double method_33723(double p0) { return 0.0; }
}
