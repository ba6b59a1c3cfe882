// Stand-in for Minecraft 1.21.1 net.minecraft.client.model.Model.
package net.minecraft;

public abstract class class_3879 {
    public abstract void method_2828(class_4587 p0, class_4588 p1, int p2, int p3, int p4);
}
