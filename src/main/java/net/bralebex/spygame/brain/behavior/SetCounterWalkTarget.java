/*
 * Moves a waiter along its counter to line up with the first NPC on its BAR_SERVE_LIST.
 * method_18919 passes only while the waiter is at the counter, is neither cleaning up nor
 * presenting, and has a non-empty list. It compares just the one coordinate the lock flags leave
 * free. start then builds a class_4142 on that line, sets a class_4102 on the customer and clears
 * the presenting flag.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4102;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4142;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class SetCounterWalkTarget<E extends WaiterNPCEntity > extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.BAR_SERVE_LIST, class_4141.field_18456));
    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E entity) {
        boolean shouldRun = false;
        if (entity.atCounter() && !entity.isCleaningUp() && !entity.isPresenting()
                && BrainUtils.getMemory(entity, ModMemoryModules.BAR_SERVE_LIST) != null
                && !BrainUtils.getMemory(entity, ModMemoryModules.BAR_SERVE_LIST).isEmpty()) {
            class_243 targetPos = BrainUtils.getMemory(entity, ModMemoryModules.BAR_SERVE_LIST).getFirst().method_19538();

            // If both lock flags are set, the Z comparison overwrites the X one; with neither set,
            // the result stays false. Example: a customer method_10215 of 5.0 against a waiter
            // method_23321 of 4.0 differs by 1.0, which is above .75, so an X-locked waiter moves.
            if (entity.isXLocked()) {
                shouldRun = Math.abs(targetPos.method_10215() - entity.method_23321()) > .75;
            }
            if (entity.isZLocked()) {
                shouldRun = Math.abs(targetPos.method_10216() - entity.method_23317()) > .75;
            }


        }
        return shouldRun;
    }

    @Override
    protected void start(E entity) {
        // getFirst relies on method_18919 having just seen a non-empty list.
        class_1309 target = BrainUtils.getMemory(entity, ModMemoryModules.BAR_SERVE_LIST).getFirst();
        class_243 targetPos = target.method_19538();

        // X-locked keeps the waiter's own method_23317 and takes only the customer's method_10215;
        // Z-locked does the reverse. Both keep the waiter's method_23318.
        if (entity.isXLocked()) {
            targetPos = new class_243(entity.method_23317(), entity.method_23318(), targetPos.method_10215());
        }

        if (entity.isZLocked()) {
            targetPos = new class_243(targetPos.method_10216(), entity.method_23318(), entity.method_23321());
        }

        BrainUtils.setMemory(entity, class_4140.field_18445, new class_4142(targetPos, 1.0F, 0));
        BrainUtils.setMemory(entity, class_4140.field_18446, new class_4102(target, false));
        entity.setPresenting(false);
    }
}
