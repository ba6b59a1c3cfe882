/*
 * Ends a waiter's clean-up phase, which GrabDrink starts with setCleaningUp(true) and which keeps
 * OfferBarDrink's check false. start clears class_4140.field_18446, drops the cleaning flag and
 * forgets NPC_TARGET, the memory OfferBarDrink set to the served patron. No memory requirements
 * are listed.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class FinishCleaningUp<E extends WaiterNPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of();

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected void start(E entity) {
        BrainUtils.clearMemory(entity, class_4140.field_18446);
        entity.setCleaningUp(false);
        BrainUtils.clearMemory(entity, ModMemoryModules.NPC_TARGET);
    }
}
