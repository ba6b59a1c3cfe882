// Stand-in for Minecraft 1.21.1 net.minecraft.util.Util.
package net.minecraft;

public class class_156 {
    public static long method_658() { return 0; }
}
