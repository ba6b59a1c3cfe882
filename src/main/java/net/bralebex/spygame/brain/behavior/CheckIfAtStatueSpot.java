/*
 * Returns true when an NPC doing the STATUE activity stands still within 1.5 of its remembered
 * spot target, measured with method_5739. Start does nothing.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.util.NPCActivities;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class CheckIfAtStatueSpot<E extends NPCEntity> extends ExtendedBehaviour<E> {
    /**
     * Only the activity is required, so the spot target may be absent; that is why it is tested
     * for null before it is used below.
     */
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.CURRENT_ACTIVITY, class_4141.field_18456));

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return this.MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E owner) {
        boolean foundStatue = false;

        if(owner.notMoving() && BrainUtils.<NPCActivities>getMemory(owner, ModMemoryModules.CURRENT_ACTIVITY).equals(NPCActivities.STATUE)) {
            if(BrainUtils.getMemory(owner, ModMemoryModules.NPC_SPOT_TARGET) != null) {
                // The comparison is strict: a method_5739 result of 1.4 passes, and 1.5 fails.
                foundStatue = owner.method_5739(BrainUtils.getMemory(owner, ModMemoryModules.NPC_SPOT_TARGET)) < 1.5;
            }
        }

        return foundStatue;
    }

    @Override
    protected void start(E entity) {
        // Nothing to do here
    }
}
