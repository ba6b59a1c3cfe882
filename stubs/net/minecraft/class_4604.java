// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.Frustum.
package net.minecraft;

public class class_4604 {
}
