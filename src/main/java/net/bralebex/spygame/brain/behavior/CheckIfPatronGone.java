/*
 * Ends a serve at the counter when the presented patron is no longer first in the bar queue, or
 * when method_31481 is true for it. It starts the matching take-back animation and moves the
 * waiter into clean-up. A patron with method_31481 set is removed from BAR_SERVE_LIST, and the
 * list is written back to memory.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class CheckIfPatronGone<E extends WaiterNPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of();

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return this.MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E owner) {
        boolean shouldRun = false;

        // Setting cleaning-up in start makes this check false afterwards, until something else
        // clears that flag.
        if(owner.atCounter() && owner.isPresenting() && !owner.isCleaningUp()) {
            List<class_1309> barServeList = BrainUtils.getMemory(owner, ModMemoryModules.BAR_SERVE_LIST);
            class_1309 patron = BrainUtils.getMemory(owner, ModMemoryModules.NPC_TARGET);

            if(barServeList != null && !barServeList.isEmpty() && patron != null) {
                // Example: with a queue of [A, B] and patron A, the check stays false until A
                // leaves the head of the list or method_31481 becomes true for A.
                shouldRun = (!patron.equals(barServeList.getFirst()) || patron.method_31481());
            }
            else {
                // A missing queue, an empty queue or a missing patron also ends the serve.
                shouldRun = true;
            }
        }

        return shouldRun;
    }

    @Override
    protected void start(E entity) {
        // hasList picks "take_both" instead of "take_drink" on the "serve_controller" animation
        // controller.
        if(entity.hasList()) {
            entity.triggerAnim("serve_controller", "take_both");
        }
        else {
            entity.triggerAnim("serve_controller", "take_drink");
        }

        entity.setPresenting(false);
        entity.setDrinkTaken(false);
        entity.setCleaningUp(true);
        BrainUtils.clearMemory(entity, class_4140.field_18446);
        List<class_1309> barServeList = BrainUtils.getMemory(entity, ModMemoryModules.BAR_SERVE_LIST);
        class_1309 patron = BrainUtils.getMemory(entity, ModMemoryModules.NPC_TARGET);
        // Only a patron with method_31481 set is dropped from the queue; a patron that was merely
        // overtaken keeps its place.
        if(patron != null && patron.method_31481() && barServeList != null && barServeList.contains(patron)) {
            barServeList.remove(patron);
            BrainUtils.setMemory(entity, ModMemoryModules.BAR_SERVE_LIST, barServeList);
        }
    }
}
