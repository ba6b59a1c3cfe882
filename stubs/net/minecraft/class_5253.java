// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.ColorHelper.
package net.minecraft;

public class class_5253 {

    public static class class_5254 {
        public static int method_59554(float p0, float p1, float p2, float p3) { return 0; }
    }
}
