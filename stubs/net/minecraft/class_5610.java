// Stand-in for Minecraft 1.21.1 net.minecraft.client.model.ModelPartData.
package net.minecraft;

import java.util.*;

/** An unbaked part: its cuboids, its transform and its named children. */
public class class_5610 {
    private final List<class_5606.Cuboid> cuboids;
    private final class_5603 transform;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(List<class_5606.Cuboid> cuboids, class_5603 transform) {
        this.cuboids = cuboids;
        this.transform = transform;
    }

    /** addChild: adds (or replaces) the named child and returns it. */
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        class_5610 child = new class_5610(builder.cuboids(), transform);
        children.put(name, child);
        return child;
    }

    /** Bakes this part and its children; a child's path is its name below the root, "parent/child" deeper. */
    class_630 bake(String path, boolean root) {
        Map<String, class_630> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake(root ? name : path + "/" + name, false)));
        return new class_630(path, cuboids, baked, transform);
    }
}
