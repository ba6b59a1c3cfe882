// Stand-in for Minecraft 1.21.1 net.minecraft.client.gui.DrawContext.
package net.minecraft;

/**
 * Records HUD drawing by printing it. The screen is the default 854x480 window at GUI scale 2:
 * 427 x 240 scaled pixels.
 */
public class class_332 {
    public static final int SCALED_WIDTH = 427, SCALED_HEIGHT = 240;

    public class_332() { }

    /** drawTexture: prints "  hud texture <id> at x,y size wxh" (and reports a missing texture once). */
    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        class_1921.reportIfMissing(texture);
        System.out.println("  hud texture " + texture + " at " + x + "," + y + " size " + width + "x" + height);
    }

    /** getScaledWindowWidth */
    public int method_51421() { return SCALED_WIDTH; }

    /** getScaledWindowHeight */
    public int method_51443() { return SCALED_HEIGHT; }
}
