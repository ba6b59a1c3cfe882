// Stand-in for Blaze3D com.mojang.blaze3d.systems.RenderSystem.
package com.mojang.blaze3d.systems;

/** Render state; blending is the only state the mod touches. Changes are printed. */
public class RenderSystem {
    public static void enableBlend() { System.out.println("  blend on"); }

    public static void disableBlend() { System.out.println("  blend off"); }
}
