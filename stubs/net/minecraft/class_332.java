// Stand-in for Minecraft 1.21.1 net.minecraft.client.gui.DrawContext.
package net.minecraft;

public class class_332 {
    public void method_25291(class_2960 p0, int p1, int p2, int p3, float p4, float p5, int p6, int p7, int p8, int p9) { }
    public int method_51421() { return 0; }
    public int method_51443() { return 0; }
}
