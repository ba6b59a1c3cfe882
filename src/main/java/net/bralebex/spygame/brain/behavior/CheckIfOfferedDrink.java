/*
 * Returns true when the owner's nearest waiter is presenting and that waiter's own NPC_TARGET
 * memory is the owner. Start does nothing.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class CheckIfOfferedDrink<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.NEAREST_WAITER_NPC, class_4141.field_18456));

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return this.MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E owner) {
        WaiterNPCEntity waiterNPCEntity = BrainUtils.getMemory(owner, ModMemoryModules.NEAREST_WAITER_NPC);

        // The target is read from the waiter's brain, not the owner's; only the waiter itself has
        // to be in the owner's memory. A waiter with no target yields false.
        if(BrainUtils.getMemory(waiterNPCEntity, ModMemoryModules.NPC_TARGET) != null)
            return waiterNPCEntity.isPresenting() && BrainUtils.<class_1309>getMemory(waiterNPCEntity, ModMemoryModules.NPC_TARGET).equals(owner);

        return false;
    }

    @Override
    protected void start(E entity) {
        // Nothing to do here
    }
}
