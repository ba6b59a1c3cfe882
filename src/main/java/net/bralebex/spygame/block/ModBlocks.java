/*
 * Builds the statue stand block as a static constant and registers it under the id
 * spygame:statue_stand when registerModBlocks is called.
 */
package net.bralebex.spygame.block;

import net.bralebex.spygame.SpyGame;
import net.bralebex.spygame.block.custom.StatueStandBlock;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {

    /**
     * The block is created when the class loads, so ModBlockEntities can refer to this instance
     * before registerModBlocks has added it to the registry.
     */
    public static final class_2248 STATUE_STAND_BLOCK = new StatueStandBlock(class_4970.class_2251.method_9637()
            .method_9632(4f)
            .method_9626(class_2498.field_11544)
            .method_22488());

    public static void registerModBlocks() {
        SpyGame.LOGGER.info("Registering ModBlocks for spygame");

        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("spygame", "statue_stand"), STATUE_STAND_BLOCK);
    }
}
