// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.OverlayTexture.
package net.minecraft;

public class class_4608 {
    public static final int field_21444 = 0;
}
