// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.entity.EntityRendererFactory.
package net.minecraft;

public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5617.class_5618 p0);

    public static class class_5618 {
        public class_898 method_32166() { return null; }
    }
}
