// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.VertexConsumerProvider.
package net.minecraft;

public interface class_4597 {
    default class_4588 getBuffer(class_1921 p0) { return null; }
}
