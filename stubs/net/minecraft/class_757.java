// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.GameRenderer.
package net.minecraft;

public class class_757 {
    public static class_239 method_56154(class_239 p0, class_243 p1, double p2) { return null; }
}
