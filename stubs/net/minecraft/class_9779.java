// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.RenderTickCounter.
package net.minecraft;

public interface class_9779 {
}
