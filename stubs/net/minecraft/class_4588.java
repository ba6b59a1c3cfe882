// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.VertexConsumer.
package net.minecraft;

public interface class_4588 {
}
