// Stand-in for Minecraft 1.21.1 net.minecraft.client.model.TexturedModelData.
package net.minecraft;

/** A part tree with the size of the texture sheet it maps onto; bakes into model parts. */
public class class_5607 {
    private final class_5609 data;
    public final int textureWidth, textureHeight;

    private class_5607(class_5609 data, int textureWidth, int textureHeight) {
        this.data = data;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    /** of */
    public static class_5607 method_32110(class_5609 data, int textureWidth, int textureHeight) {
        return new class_5607(data, textureWidth, textureHeight);
    }

    /** createModel: bakes a root part named "root". */
    public class_630 method_32109() { return bake("root"); }

    /** Bakes a root part with the given name (the model layer's name when baked through a renderer context). */
    public class_630 bake(String rootName) { return data.method_32111().bake(rootName, true); }
}
