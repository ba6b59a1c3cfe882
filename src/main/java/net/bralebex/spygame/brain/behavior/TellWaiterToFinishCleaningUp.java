/*
 * Lets an NPC release the nearest waiter from serving it. The waiter's cleaning, presenting and
 * drink-taken flags are cleared, its class_4140.field_18446 memory is cleared, and this NPC is
 * taken off its BAR_SERVE_LIST.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.minecraft.class_1309;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class TellWaiterToFinishCleaningUp< E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.NEAREST_WAITER_NPC, class_4141.field_18456)
    );
    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }
    @Override
    protected void start(E entity) {
        WaiterNPCEntity waiter = BrainUtils.getMemory(entity, ModMemoryModules.NEAREST_WAITER_NPC);
        if (waiter != null) {
            waiter.setCleaningUp(false);
            waiter.setPresenting(false);
            waiter.setDrinkTaken(false);
            BrainUtils.clearMemory(waiter, class_4140.field_18446);
            // NPC_TARGET is compared by reference and cleared only when it is this NPC, so a
            // waiter already sent to someone else keeps that target.
            if (BrainUtils.getMemory(waiter, ModMemoryModules.NPC_TARGET) == entity) {
                BrainUtils.clearMemory(waiter, ModMemoryModules.NPC_TARGET);
            }
            List<class_1309> barList = BrainUtils.getMemory(waiter, ModMemoryModules.BAR_SERVE_LIST);
            // The mutated list is stored back so the memory stays set. Removing this NPC means
            // SetCounterWalkTarget's getFirst moves on to whoever is next.
            if (barList != null && !barList.isEmpty() && barList.contains(entity)) {
                barList.remove(entity);
                BrainUtils.setMemory(waiter, ModMemoryModules.BAR_SERVE_LIST, barList);
            }
        }
    }
}
