// Stand-in for Minecraft 1.21.1 net.minecraft.client.model.ModelPart.
package net.minecraft;

import java.util.*;
import org.joml.Quaternionf;

/**
 * A baked model part: cuboids, a transform and named children. Rendering one part records a single
 * draw of it (with everything below it) under its path, e.g. "glow" or "body/left_arm".
 */
public final class class_630 {
    private final String path;
    private final List<class_5606.Cuboid> cuboids;
    private final Map<String, class_630> children;
    public float pivotX, pivotY, pivotZ, pitch, yaw, roll;
    public boolean visible = true;

    class_630(String path, List<class_5606.Cuboid> cuboids, Map<String, class_630> children, class_5603 transform) {
        this.path = path;
        this.cuboids = List.copyOf(cuboids);
        this.children = children;
        pivotX = transform.pivotX; pivotY = transform.pivotY; pivotZ = transform.pivotZ;
        pitch = transform.pitch; yaw = transform.yaw; roll = transform.roll;
    }

    /** getChild: throws when the model data has no part of that name. */
    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name + " in " + path);
        return child;
    }

    /** Whether this part or any part below it has a cuboid. */
    public boolean hasCuboids() {
        if (!cuboids.isEmpty()) return true;
        for (class_630 child : children.values()) if (child.hasCuboids()) return true;
        return false;
    }

    /** render: a hidden part or one without cuboids draws nothing. */
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        if (!visible || !hasCuboids()) return;
        matrices.method_22903();
        matrices.method_46416(pivotX / 16.0F, pivotY / 16.0F, pivotZ / 16.0F);
        if (pitch != 0 || yaw != 0 || roll != 0) matrices.method_22907(new Quaternionf().rotationZYX(roll, yaw, pitch));
        vertices.drawModel(path, light, overlay, color);
        matrices.method_22909();
    }
}
