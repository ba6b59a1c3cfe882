// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.control.MoveControl: holds the mob it moves
// (MoveControlAccessor reads the field).
package net.minecraft;

public class class_1335 {
    protected final class_1308 field_6371;

    public class_1335(class_1308 entity) {
        this.field_6371 = entity;
    }
}
