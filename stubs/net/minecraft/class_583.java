// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.entity.model.EntityModel.
package net.minecraft;

public abstract class class_583<T extends class_1297> extends class_3879 {
    public class_583() { }
    public abstract void method_2819(T p0, float p1, float p2, float p3, float p4, float p5);
}
