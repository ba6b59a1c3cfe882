/*
 * Decides whether an NPC doing the BALCONY activity has stopped inside a narrow window along its
 * remembered spot entity. It uses the same facing-dependent rectangle as the bar check, but the
 * long side is 4 wide. Both memories are required and start does nothing.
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

public class CheckIfAtViewSpot<E extends NPCEntity> extends ExtendedBehaviour<E> {
    /**
     * Both memories must carry the class_4141.field_18456 status, because the check below reads
     * the spot target directly from memory.
     */
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.CURRENT_ACTIVITY, class_4141.field_18456),
            Pair.of(ModMemoryModules.NPC_SPOT_TARGET, class_4141.field_18456));

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return this.MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E owner) {
        boolean foundBalcony = false;

        if(owner.notMoving() && BrainUtils.<NPCActivities>getMemory(owner, ModMemoryModules.CURRENT_ACTIVITY).equals(NPCActivities.BALCONY)) {
            NPCSpotEntity viewSpot = BrainUtils.getMemory(owner, ModMemoryModules.NPC_SPOT_TARGET);

            // If the spot's method_5735 is neither field_11043 nor field_11035, the tolerance of 4
            // goes to method_23321 and the tolerance of 1 to method_23317; otherwise they swap.
            // Example with field_11035: a method_23317 difference of 3.5 and a method_23321
            // difference of 0.2 pass, and 4.0 on method_23317 fails.
            if (!viewSpot.method_5735().equals(class_2350.field_11043) && !viewSpot.method_5735().equals(class_2350.field_11035)) {
                foundBalcony = Math.abs(owner.method_23321() - viewSpot.method_23321()) < 4 && Math.abs(owner.method_23317() - viewSpot.method_23317()) < 1;
            }
            else {
                foundBalcony = Math.abs(owner.method_23317() - viewSpot.method_23317()) < 4 && Math.abs(owner.method_23321() - viewSpot.method_23321()) < 1;
            }
        }

        return foundBalcony;
    }

    @Override
    protected void start(E entity) {
        // Nothing to do here
    }
}
