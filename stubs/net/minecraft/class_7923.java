// Stand-in for Minecraft 1.21.1 net.minecraft.registry.Registries.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_4140<?>> field_41129 = null;
    public static final class_2378<class_3414> field_41172 = null;
    public static final class_7922<class_2248> field_41175 = null;
    public static final class_7922<class_1299<?>> field_41177 = null;
    public static final class_7922<class_1792> field_41178 = null;
    public static final class_2378<class_2591<?>> field_41181 = null;
    public static final class_2378<class_9331<?>> field_49658 = null;
}
