// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.Camera.
package net.minecraft;

public class class_4184 {
    public float method_19330() { return 0.0f; }
}
