// Stand-in for Minecraft 1.21.1 net.minecraft.block.ShapeContext.
package net.minecraft;

/** Who asks for a block's shape. Shapes here never depend on it, so only the "nobody in particular" context exists. */
public interface class_3726 {
    class_3726 ABSENT = new class_3726() { };

    /** The context for a shape asked without an entity (absent). */
    static class_3726 method_16194() { return ABSENT; }
}
