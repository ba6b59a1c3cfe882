// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.entity.EntityRenderer.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 p0) { }
    public abstract class_2960 method_3931(T p0);
    public boolean method_3933(T p0, class_4604 p1, double p2, double p3, double p4) { return false; }
    public void method_3936(T p0, float p1, float p2, class_4587 p3, class_4597 p4, int p5) { }
}
