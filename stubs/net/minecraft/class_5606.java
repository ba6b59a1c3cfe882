// Stand-in for Minecraft 1.21.1 net.minecraft.client.model.ModelPartBuilder.
package net.minecraft;

import java.util.*;

/** Collects the cuboids of one model part; each cuboid takes the texture offset set last with uv. */
public class class_5606 {
    /** One box: texture offset, corner, size (1/16 block units) and dilation. */
    public record Cuboid(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation) { }

    private final List<Cuboid> cuboids = new ArrayList<>();
    private int u, v;

    /** create */
    public static class_5606 method_32108() { return new class_5606(); }

    /** uv: texture offset for the cuboids added after it. */
    public class_5606 method_32101(int u, int v) { this.u = u; this.v = v; return this; }

    /** cuboid */
    public class_5606 method_32098(float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation) {
        cuboids.add(new Cuboid(u, v, x, y, z, sizeX, sizeY, sizeZ, dilation));
        return this;
    }

    public List<Cuboid> cuboids() { return Collections.unmodifiableList(cuboids); }
}
