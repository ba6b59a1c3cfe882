// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.entity.EntityRenderDispatcher.
package net.minecraft;

public class class_898 {
    public class_4184 field_4686;
    public <T extends class_1297> class_897<? super T> method_3953(T p0) { return null; }
}
