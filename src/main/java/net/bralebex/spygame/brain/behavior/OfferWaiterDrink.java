/*
 * Lets a waiter away from the counter present to its NPC_TARGET once it has reached it.
 * method_18919 needs NPC_TARGET and TARGET_IN_RANGE with state field_18456. It also needs the
 * waiter not at the counter and not already presenting, TARGET_IN_RANGE true, and both checked
 * velocity components at most 0.01. start sets presenting, which keeps this check false while it
 * stays set. When the target is a class_1657, start also fires UpdateActionsCallback on the server
 * world.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.bralebex.spygame.network.events.UpdateActionsCallback;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class OfferWaiterDrink<E extends WaiterNPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.NPC_TARGET, class_4141.field_18456),
            Pair.of(ModMemoryModules.TARGET_IN_RANGE, class_4141.field_18456));

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E entity) {
        boolean shouldRun = false;
        if (!entity.atCounter() && !entity.isPresenting()) {
            // The Boolean in TARGET_IN_RANGE is unboxed directly, so this relies on the memory
            // being present. A waiter moving at 0.02 on either component keeps waiting.
            boolean targetInRange = BrainUtils.getMemory(entity, ModMemoryModules.TARGET_IN_RANGE);
            boolean notMoving = Math.abs(entity.method_18798().field_1350) <= 0.01 && Math.abs(entity.method_18798().field_1352) <= 0.01;
            shouldRun = targetInRange && notMoving;
        }
        return shouldRun;
    }

    @Override
    protected void start(E entity) {
        entity.setPresenting(true);
        if (BrainUtils.getMemory(entity, ModMemoryModules.NPC_TARGET) instanceof class_1657 && entity.method_37908() instanceof class_3218 serverWorld) {
            UpdateActionsCallback.EVENT.invoker().updateActionOptions(serverWorld);
        }
    }
}
