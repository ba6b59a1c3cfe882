// Stand-in for Minecraft 1.21.1 net.minecraft.client.model.ModelData.
package net.minecraft;

public class class_5609 {
    public class_5609() { }
    public class_5610 method_32111() { return null; }
}
