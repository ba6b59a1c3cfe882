// Stand-in for Minecraft 1.21.1 net.minecraft.client.model.Dilation.
package net.minecraft;

public class class_5605 {
    public class_5605(float p0) { }
}
