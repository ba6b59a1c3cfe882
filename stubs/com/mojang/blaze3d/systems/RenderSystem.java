// Stand-in for Blaze3D com.mojang.blaze3d.systems.RenderSystem.
package com.mojang.blaze3d.systems;

/** Render state; blending is the only state the mod touches. Changes are printed. */
public class RenderSystem {
    private static boolean blend;

    public static void enableBlend() {
        blend = true;
        System.out.println("  blend on");
    }

    public static void disableBlend() {
        blend = false;
        System.out.println("  blend off");
    }

    public static boolean isBlendEnabled() { return blend; }
}
