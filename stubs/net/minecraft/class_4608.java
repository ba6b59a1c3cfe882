// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.OverlayTexture.
package net.minecraft;

/** Packs the hurt/white-flash overlay coordinates (u in the low, v in the high 16 bits). */
public class class_4608 {
    /** DEFAULT_UV: no flash (u 0) and not hurt (v 10). */
    public static final int field_21444 = packUv(0, 10);

    public static int packUv(int u, int v) { return u | v << 16; }
}
