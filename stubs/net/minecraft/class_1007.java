// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.entity.PlayerEntityRenderer.
package net.minecraft;

public class class_1007 extends class_922<class_742,class_583<class_742>> {
    public class_1007(class_5617.class_5618 ctx) {
        super(ctx);
    }

    public class_2960 method_3931(class_742 player) { return null; }
}
