// Stand-in for Minecraft 1.21.1 net.minecraft.block.entity.BlockEntityType.
package net.minecraft;

import java.util.Set;

/** A kind of block entity: how to make one, and for which blocks. */
public final class class_2591<T extends class_2586> {
    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    private class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    /** Whether this type belongs to the state's block (supports). */
    public boolean method_20526(class_2680 state) {
        return blocks.contains(state.getBlock());
    }

    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> factory;
        private final Set<class_2248> blocks;

        private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        /**
         * Takes no argument, unlike the game's build, which is given a data-fixer type that may be
         * null.
         */
        public class_2591<T> build() {
            return new class_2591<>(factory, blocks);
        }

        public static <T extends class_2586> class_2591.class_2592<T> method_20528(class_2591.class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(factory, Set.of(blocks));
        }
    }

    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
