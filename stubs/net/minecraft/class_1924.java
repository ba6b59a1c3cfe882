// Stand-in for Minecraft 1.21.1 net.minecraft.world.EntityView.
package net.minecraft;

public interface class_1924 {
    default <T extends class_1309> T method_21726(Class<? extends T> p0, class_4051 p1, class_1309 p2, double p3, double p4, double p5, class_238 p6) { return null; }
}
