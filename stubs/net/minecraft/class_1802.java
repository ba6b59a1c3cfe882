// Stand-in for Minecraft 1.21.1 net.minecraft.item.Items.
package net.minecraft;

/** The game's own items the mod and the host use. */
public class class_1802 {
    /** AIR: the empty item (registered as minecraft:air, the item registry's default). */
    public static final class_1792 field_8162 = new class_1792(new class_1792.class_1793());

    static {
        registerVanilla();
    }

    /** Host: registers air under minecraft:air in the item registry, once, if that registry exists. */
    public static synchronized void registerVanilla() {
        class_2960 id = class_2960.method_60656("air");
        if (class_7923.field_41178 == null || class_7923.field_41178.containsId(id)) return;
        class_2378.method_10230(class_7923.field_41178, id, field_8162);
    }
}
