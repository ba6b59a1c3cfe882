// Stand-in for Minecraft 1.21.1 net.minecraft.client.option.GameOptions.
package net.minecraft;

public class class_315 {
    public boolean field_1914;
    public void method_31043(class_5498 p0) { }
    public class_5498 method_31044() { return null; }
    public class_7172<Integer> method_41808() { return null; }
}
