// Stand-in for Blaze3D com.mojang.blaze3d.systems.RenderSystem.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void disableBlend() { }
    public static void enableBlend() { }
}
