// Stand-in for Minecraft 1.21.1 net.minecraft.entity.LimbAnimator.
package net.minecraft;

public class class_8080 {
    public void method_48567(float p0) { }
}
