// Stand-in for Minecraft 1.21.1 net.minecraft.client.model.ModelData.
package net.minecraft;

import java.util.*;

/** Holds the root of a model's part tree. */
public class class_5609 {
    private final class_5610 root = new class_5610(List.of(), class_5603.method_32090(0, 0, 0));

    public class_5609() { }

    /** getRoot */
    public class_5610 method_32111() { return root; }
}
