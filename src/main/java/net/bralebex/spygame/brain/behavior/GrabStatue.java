/*
 * Makes an NPC pick up a statue from a stand next to it. start looks at the four horizontal
 * neighbours of the NPC's block position. At the first one holding STATUE_STAND_BLOCK, it stores
 * that position in CONNECTED_STATUE_BLOCK_POS, sets the stand's STATUE_PLACED to false, plays a
 * grab animation chosen by STATUE_TYPE, and records the held statue and its type.
 * ClearStatueMemory later uses the stored position to set STATUE_PLACED back to true.
 * NPC_SPOT_TARGET is required with state field_18456 but not read here.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.bralebex.spygame.block.ModBlocks;
import net.bralebex.spygame.block.custom.StatueStandBlock;
import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class GrabStatue<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.NPC_SPOT_TARGET, class_4141.field_18456));

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected void start(E entity) {
        class_1937 world = entity.method_37908();
        class_2338 npcPos = entity.method_24515();
        List<class_2338> neighboringPos = new ArrayList<>();
        // Neighbours are checked in the order method_10095, method_10072, method_10067,
        // method_10078, so this order decides which stand is used when more than one is adjacent.
        neighboringPos.add(npcPos.method_10095());
        neighboringPos.add(npcPos.method_10072());
        neighboringPos.add(npcPos.method_10067());
        neighboringPos.add(npcPos.method_10078());

        for (class_2338 pos : neighboringPos) {
            if (world.method_8320(pos).method_27852(ModBlocks.STATUE_STAND_BLOCK)) {
                // statue holds the state read before the update below, and STATUE_TYPE is taken
                // from it for both the animation and setStatueType.
                class_2680 statue = world.method_8320(pos);
                BrainUtils.setMemory(entity, ModMemoryModules.CONNECTED_STATUE_BLOCK_POS, pos);
                // The position is stored so that ClearStatueMemory knows which block to restore.
                world.method_8652(pos, statue.method_11657(StatueStandBlock.STATUE_PLACED, false), 2);

                if (entity.getIdentity() != 19) {
                    // STATUE_TYPE values 1, 2 and 3 select the block, crystal and villager
                    // animations. Any other value plays nothing, but holding and type are still
                    // set. Identity 19 uses the wheelchair_ variants.
                    switch (statue.method_11654(StatueStandBlock.STATUE_TYPE)) {
                        case 1 -> {
                            entity.triggerAnim("statue_controller", "grab_block_statue");
                        }
                        case 2 -> {
                            entity.triggerAnim("statue_controller", "grab_crystal_statue");
                        }
                        case 3 -> {
                            entity.triggerAnim("statue_controller", "grab_villager_statue");
                        }
                    }
                } else {
                    switch (statue.method_11654(StatueStandBlock.STATUE_TYPE)) {
                        case 1 -> {
                            entity.triggerAnim("statue_controller", "wheelchair_grab_block_statue");
                        }
                        case 2 -> {
                            entity.triggerAnim("statue_controller", "wheelchair_grab_crystal_statue");
                        }
                        case 3 -> {
                            entity.triggerAnim("statue_controller", "wheelchair_grab_villager_statue");
                        }
                    }
                }
                entity.setHoldingStatue(true);
                entity.setStatueType(statue.method_11654(StatueStandBlock.STATUE_TYPE));
                // One statue is taken: further stands beside the NPC stay placed.
                break;
            }
        }
    }
}
