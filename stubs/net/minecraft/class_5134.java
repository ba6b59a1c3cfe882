// Stand-in for Minecraft 1.21.1 net.minecraft.entity.attribute.EntityAttributes.
package net.minecraft;

public class class_5134 {
    /**
     * Unlike the game's attributes, these holders are not taken from the attribute registry: each
     * wraps a fresh attribute.
     */
    public static final class_6880<class_1320> field_23716 = new class_6880<>(new class_1320("max_health", 20.0));
    public static final class_6880<class_1320> field_23719 = new class_6880<>(new class_1320("movement_speed", 0.7));
    public static final class_6880<class_1320> field_23721 = new class_6880<>(new class_1320("attack_damage", 2.0));
    public static final class_6880<class_1320> field_23724 = new class_6880<>(new class_1320("armor", 0.0));
}
