// Stand-in for Minecraft 1.21.1 net.minecraft.registry.Registries: the game's registries, empty until the mods register.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_4140<?>> field_41129 = create("memory_module_type", null);
    public static final class_2378<class_3414> field_41172 = create("sound_event", null);
    public static final class_7922<class_2248> field_41175 = create("block", "air");
    public static final class_7922<class_1299<?>> field_41177 = create("entity_type", null);
    public static final class_7922<class_1792> field_41178 = create("item", "air");
    public static final class_2378<class_2591<?>> field_41181 = create("block_entity_type", null);
    public static final class_2378<class_9331<?>> field_49658 = create("data_component_type", null);
    /** Host addition: sensor types (the brain library registers its sensor types here). */
    public static final class_2378<class_4149<?>> SENSOR_TYPE = create("sensor_type", null);

    private static <T> class_7922<T> create(String name, String defaultPath) {
        return new class_2378.Simple<>(class_2960.method_60656(name), defaultPath == null ? null : class_2960.method_60656(defaultPath));
    }
}
