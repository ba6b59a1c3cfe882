// Stand-in for Minecraft 1.21.1 net.minecraft.client.model.TexturedModelData.
package net.minecraft;

public class class_5607 {
    public class_630 method_32109() { return null; }
    public static class_5607 method_32110(class_5609 p0, int p1, int p2) { return null; }
}
