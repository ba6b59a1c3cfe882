// Stand-in for Minecraft 1.21.1 net.minecraft.client.model.ModelPartData.
package net.minecraft;

public class class_5610 {
    public class_5610 method_32117(String p0, class_5606 p1, class_5603 p2) { return null; }
}
