/*
 * Turns an NPCSpotEntity into a conversation circle by setting its circle flag at construction.
 * Its NBT overrides replace the parent's without calling them, so a circle saves and loads only
 * Size and never Type.
 */
package net.bralebex.spygame.entity.custom;

import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

public class ConversationCircleEntity extends NPCSpotEntity {
    public ConversationCircleEntity(class_1299<? extends NPCSpotEntity> type, class_1937 world) {
        super(type, world);
        this.setCircle(true);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        this.setSize(nbt.method_10550("Size"));
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Size", this.getSize());
    }
}
