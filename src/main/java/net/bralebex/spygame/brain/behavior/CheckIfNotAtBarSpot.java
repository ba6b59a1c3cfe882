/*
 * Reports that a DRINK NPC is not yet in its bar window, using the same facing-dependent rectangle
 * as CheckIfAtBarSpot with the result negated. Both memories are required and start does nothing.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.bralebex.spygame.util.NPCActivities;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class CheckIfNotAtBarSpot<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.CURRENT_ACTIVITY, class_4141.field_18456),
            Pair.of(ModMemoryModules.NPC_SPOT_TARGET, class_4141.field_18456));

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return this.MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E owner) {
        // Defaults to true, so a moving NPC, or one whose activity is not DRINK, counts as not at
        // the bar.
        boolean foundBar = true;

        if(owner.notMoving() && BrainUtils.<NPCActivities>getMemory(owner, ModMemoryModules.CURRENT_ACTIVITY).equals(NPCActivities.DRINK)) {
            NPCSpotEntity barSpot = BrainUtils.getMemory(owner, ModMemoryModules.NPC_SPOT_TARGET);

            // Each branch is the exact negation of the matching bar test, written with >= and ||.
            // At a boundary, such as a difference of exactly 2 on the long side, this returns true
            // and the bar check returns false.
            if (!barSpot.method_5735().equals(class_2350.field_11043) && !barSpot.method_5735().equals(class_2350.field_11035)) {
                foundBar = Math.abs(owner.method_23321() - barSpot.method_23321()) >= 2 || Math.abs(owner.method_23317() - barSpot.method_23317()) >= 1;
            }
            else {
                foundBar = Math.abs(owner.method_23317() - barSpot.method_23317()) >= 2 || Math.abs(owner.method_23321() - barSpot.method_23321()) >= 1;
            }
        }

        return foundBar;
    }

    @Override
    protected void start(E entity) {
        // Nothing to do here
    }
}
