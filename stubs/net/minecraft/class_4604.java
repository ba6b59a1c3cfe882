// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.Frustum.
package net.minecraft;

/** The view volume. With no pixels and no view cone here it contains everything. */
public class class_4604 {
    /** isVisible */
    public boolean method_23093(class_238 box) { return true; }
}
