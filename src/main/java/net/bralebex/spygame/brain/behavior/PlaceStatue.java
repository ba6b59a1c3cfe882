/*
 * Plays a statue-placing animation that matches the NPC's statue type, then drops its holding
 * flag, marks the statue as placed and resets the type to 0. It needs no memories and does nothing
 * only when the NPC holds no statue.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.entity.custom.NPCEntity;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

public class PlaceStatue<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of();

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected void start(E entity) {
        if (!entity.isHoldingStatue()) {
            return;
        }

        // Types 1 to 3 each map to an animation on statue_controller, with wheelchair names for
        // identity 19. Any other type plays nothing but still falls through to the reset below.
        if (entity.getStatueType() <= 3 && entity.getStatueType() >= 1) {

            if (entity.getIdentity() != 19) {
                switch (entity.getStatueType()) {
                    case 1 -> entity.triggerAnim("statue_controller", "place_block_statue");
                    case 2 -> entity.triggerAnim("statue_controller", "place_crystal_statue");
                    case 3 -> entity.triggerAnim("statue_controller", "place_villager_statue");
                }
            } else {
                switch (entity.getStatueType()) {
                    case 1 -> entity.triggerAnim("statue_controller", "wheelchair_place_block_statue");
                    case 2 -> entity.triggerAnim("statue_controller", "wheelchair_place_crystal_statue");
                    case 3 -> entity.triggerAnim("statue_controller", "wheelchair_place_villager_statue");
                }
            }
        }

        entity.setHoldingStatue(false);
        entity.setPlacedStatue(true);
        entity.setStatueType(0);

    }

}
