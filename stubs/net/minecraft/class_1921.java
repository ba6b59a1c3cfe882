// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.RenderLayer.
package net.minecraft;

public abstract class class_1921 {
    public static class_1921 method_23580(class_2960 p0) { return null; }
    public static class_1921 method_23581() { return null; }
}
