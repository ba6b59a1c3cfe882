// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.ColorHelper.
package net.minecraft;

/** Colour helpers. */
public class class_5253 {

    /** ARGB colours packed as 0xAARRGGBB. */
    public static class class_5254 {
        /** fromFloats(alpha, red, green, blue): each channel 0..1 scaled to 0..255. */
        public static int method_59554(float alpha, float red, float green, float blue) {
            return channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue);
        }

        private static int channel(float value) {
            return Math.min(255, Math.max(0, (int) Math.floor(value * 255.0f)));
        }
    }
}
