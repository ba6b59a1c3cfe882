// Stand-in for Minecraft 1.21.1 net.minecraft.block.Blocks.
package net.minecraft;

/** The game's own blocks the mod and the host use. */
public class class_2246 {
    /** Air: a plain block whose only difference is that it has no shape. */
    public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637().method_22488()) {
        @Override
        protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
            return class_265.EMPTY;
        }
    };
    public static final class_2248 field_10504 = new class_2248(class_4970.class_2251.method_9637().method_9632(1.5f));
    public static final class_2248 field_40276 = new class_2248(class_4970.class_2251.method_9637().method_9632(1.5f));

    private static boolean registered;

    /**
     * Registers air, bookshelf and chiseled bookshelf under their minecraft: ids in the block
     * registry, once, if that registry exists (host addition; called before the mod loads).
     */
    public static synchronized void registerVanilla() {
        if (registered || class_7923.field_41175 == null) {
            return;
        }
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60656("air"), field_10124);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60656("bookshelf"), field_10504);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60656("chiseled_bookshelf"), field_40276);
        registered = true;
    }
}
