// Stand-in for Minecraft 1.21.1 net.minecraft.client.model.Model.
package net.minecraft;

/** Something drawable into a vertex consumer. */
public abstract class class_3879 {
    /** render */
    public abstract void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color);
}
