// Stand-in for Minecraft 1.21.1 net.minecraft.block.Block.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * A block. Its constructor collects the properties the block adds in {@code method_9515}, makes
 * every state from them and takes the first as default until the block sets its own.
 */
public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248,class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248,class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build(class_2680::new);
        method_9590(field_10647.method_11664());
    }

    /** No block items exist here, so a block stands for the empty item. */
    public class_1792 method_8389() {
        return class_1802.field_8162;
    }

    protected MapCodec<? extends class_2248> method_53969() {
        return method_54094(class_2248::new);
    }

    /** A box in pixel coordinates (0 to 16 is one block). */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_265.ofPixels(minX, minY, minZ, maxX, maxY, maxZ);
    }

    protected void method_9590(class_2680 state) {
        if (state.getBlock() != this) {
            throw new IllegalArgumentException("Default state " + state + " belongs to another block than " + idText());
        }
        defaultState = state;
    }

    protected void method_9515(class_2689.class_2690<class_2248,class_2680> builder) { }

    /** getDefaultState (host addition, e.g. for /setblock). */
    public final class_2680 method_9564() { return defaultState; }

    /** getStateManager (host addition). */
    public class_2689<class_2248,class_2680> method_9595() { return field_10647; }

    /** The id in the block registry, or a placeholder naming the class when it is not registered. */
    String idText() {
        class_2960 id = class_7923.field_41175 == null ? null : class_7923.field_41175.getId(this);
        String kind = getClass().getSimpleName().toLowerCase();
        return id != null ? id.toString() : "unregistered:" + (kind.isEmpty() ? "block" : kind);
    }

    @Override
    public String toString() {
        return "Block{" + idText() + "}";
    }
}
