// Stand-in for Minecraft 1.21.1 net.minecraft.block.entity.BlockEntity.
package net.minecraft;

/** Extra data and behaviour at one block position, of a given type, for the block state there. */
public abstract class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 pos;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.pos = pos;
        this.cachedState = state;
    }

    /** getType */
    public class_2591<?> method_11017() { return type; }

    /** getPos */
    public class_2338 method_11016() { return pos; }

    /** getCachedState */
    public class_2680 method_11010() { return cachedState; }

    /** setCachedState: the world calls it when the block state at the position changes. */
    public void method_31664(class_2680 state) { this.cachedState = state; }
}
