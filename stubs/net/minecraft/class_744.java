// Stand-in for Minecraft 1.21.1 net.minecraft.client.input.Input.
package net.minecraft;

/** The local player's movement keys this tick; the host sets these fields. */
public class class_744 {
    /** pressingRight */
    public boolean field_3906;
    /** pressingLeft */
    public boolean field_3908;
}
