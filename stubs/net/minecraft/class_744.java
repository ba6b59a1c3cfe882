// Stand-in for Minecraft 1.21.1 net.minecraft.client.input.Input.
package net.minecraft;

public class class_744 {
    public boolean field_3906;
    public boolean field_3908;
}
