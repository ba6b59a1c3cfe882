// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.VertexConsumerProvider.
package net.minecraft;

/** Hands out a vertex consumer per render layer. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** A provider whose buffers print what is drawn (and report a missing texture once). */
    static class_4597 recording() {
        return layer -> {
            class_1921.reportIfMissing(layer.getTexture());
            return new class_4588.Recording(layer);
        };
    }
}
