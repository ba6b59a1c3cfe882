/*
 * Returns true when an NPC doing the TALK activity is inside a square window around its remembered
 * spot entity, sized by that spot's getSize. The activity and spot target are both required in
 * memory, and start does nothing.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.bralebex.spygame.util.NPCActivities;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class CheckIfAtCircleSpot<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.CURRENT_ACTIVITY, class_4141.field_18456),
            Pair.of(ModMemoryModules.NPC_SPOT_TARGET, class_4141.field_18456));

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return this.MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E owner) {
        boolean foundCircle = false;

        // Unlike the other spot checks, this one gates on inCircle rather than notMoving before
        // measuring the distance.
        if(owner.inCircle() && BrainUtils.<NPCActivities>getMemory(owner, ModMemoryModules.CURRENT_ACTIVITY).equals(NPCActivities.TALK)) {
            NPCSpotEntity circleSpot = BrainUtils.getMemory(owner, ModMemoryModules.NPC_SPOT_TARGET);

            // The half-width is getSize() + 1 on both axes with a strict comparison. Example: with
            // getSize() of 2, differences of 2.9 pass and 3.0 fails, on either method_23321 or
            // method_23317.
            foundCircle = Math.abs(owner.method_23321() - circleSpot.method_23321()) < circleSpot.getSize() + 1 && Math.abs(owner.method_23317() - circleSpot.method_23317()) < circleSpot.getSize() + 1;
        }

        return foundCircle;
    }

    @Override
    protected void start(E entity) {
        // Nothing to do here
    }
}
