// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.VertexConsumer.
package net.minecraft;

/** Receives drawn geometry. Here a whole model or model part is one recorded draw. */
public interface class_4588 {
    /** Records one draw of a model (or model part path) with the light, overlay and ARGB colour given. */
    void drawModel(String model, int light, int overlay, int color);

    /** The recording consumer: prints each draw with the texture of the render layer it was asked for. */
    record Recording(class_1921 layer) implements class_4588 {
        @Override
        public void drawModel(String model, int light, int overlay, int color) {
            Object texture = layer.getTexture() != null ? layer.getTexture() : layer.getName();
            System.out.println("  draw " + model + " texture=" + texture + " colour=" + String.format("%08x", color) + " light=" + light);
        }
    }
}
