// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.Box.
package net.minecraft;

public class class_238 {
    public class_238(class_243 p0, class_243 p1) { }
    public class_238 method_1009(double p0, double p1, double p2) { return null; }
    public class_238 method_18804(class_243 p0) { return null; }
}
