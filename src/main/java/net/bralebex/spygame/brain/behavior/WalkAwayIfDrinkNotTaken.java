/*
 * Ends a waiter's drink presentation when the drink was not taken. While the entity is presenting
 * and drinkTaken() is false, start() turns presenting off. It then fires the action-update event
 * for the server world if the target memory held a class_1657, and finally clears NPC_TARGET.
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

public class WalkAwayIfDrinkNotTaken <E extends WaiterNPCEntity> extends ExtendedBehaviour<E> {
    /**
     * The behaviour lists NPC_TARGET with status field_18456 as its only memory requirement.
     */
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.NPC_TARGET, class_4141.field_18456));

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E entity) {
        // Returns true only for a waiter still presenting whose drink was not taken; once either
        // flag changes, the behaviour is not started.
        return entity.isPresenting() && !entity.drinkTaken();
    }

    @Override
    protected void start(E entity) {
        entity.setPresenting(false);

        // The target is read here, before clearMemory below; reading it after the clear would find
        // it gone and the event would never fire. The event is only fired when the entity's world
        // is a class_3218.
        if (BrainUtils.getMemory(entity, ModMemoryModules.NPC_TARGET) instanceof class_1657 &&
                entity.method_37908() instanceof class_3218 serverWorld) {
            UpdateActionsCallback.EVENT.invoker().updateActionOptions(serverWorld);
        }

        BrainUtils.clearMemory(entity, ModMemoryModules.NPC_TARGET);
    }
}
