// Stand-in for Minecraft 1.21.1 net.minecraft.client.sound.MovingSoundInstance.
package net.minecraft;

public abstract class class_1101 extends class_1102 implements class_1117 {
    protected class_1101(class_3414 p0, class_3419 p1, class_5819 p2) { }
    protected void method_24876() { }
}
