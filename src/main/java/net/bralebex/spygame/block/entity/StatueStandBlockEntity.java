/*
 * Block entity tied to one statue stand position and state, with its type taken from
 * ModBlockEntities. StatueStandBlock creates it and routes each tick to the static tick method.
 */
package net.bralebex.spygame.block.entity;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class StatueStandBlockEntity extends class_2586 {

    public StatueStandBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.STATUE_STAND_BLOCK_ENTITY, pos, state);
    }

    /**
     * Receives the world, position, state and block entity that the block's ticker forwards each
     * tick.
     */
    public static void tick(class_1937 world, class_2338 blockPos, class_2680 state, StatueStandBlockEntity standBlockEntity) {

    }
}
