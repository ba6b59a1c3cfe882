// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.entity.LivingEntityRenderer.
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    protected class_922(class_5617.class_5618 ctx) {
        super(ctx);
    }

}
