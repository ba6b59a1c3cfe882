/*
 * A bare entity carrying one synced integer, its type, which starts at 0 and is saved and loaded
 * under the NBT key Type.
 */
package net.bralebex.spygame.entity.custom;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

public class NPCMarkerEntity extends class_1297 {
    private static final class_2940<Integer> TYPE = class_2945.method_12791(NPCMarkerEntity.class, class_2943.field_13327);

    public NPCMarkerEntity(class_1299<? extends NPCMarkerEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(TYPE, 0);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // An absent Type key reads as 0, the same value the tracked data starts with.
        this.setType(nbt.method_10550("Type"));
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Type", this.getTypeData());
    }

    public void setType(int type) {this.method_5841().method_12778(TYPE, type);}
    public int getTypeData() {return this.method_5841().method_12789(TYPE);}
}
