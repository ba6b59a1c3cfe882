/*
 * Builds the block entity type for the statue stand, bound to ModBlocks.STATUE_STAND_BLOCK, and
 * registers it as spygame:statue_stand_block_entity.
 */
package net.bralebex.spygame.block.entity;

import net.bralebex.spygame.block.ModBlocks;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {
    /**
     * Initialising this field reads ModBlocks.STATUE_STAND_BLOCK, so the block constant exists
     * first. Each new block entity is made through the StatueStandBlockEntity constructor.
     */
    public static final class_2591<StatueStandBlockEntity> STATUE_STAND_BLOCK_ENTITY =
            class_2591.class_2592.method_20528(StatueStandBlockEntity::new,
                    ModBlocks.STATUE_STAND_BLOCK).build();

    public static void registerModBlockEntities() {
        class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("spygame", "statue_stand_block_entity"),
                STATUE_STAND_BLOCK_ENTITY);
    }
}
