/*
 * Cancels a presented drink that has not been taken. It plays the take-back animation, resets the
 * serve flags, enters clean-up and removes the patron from BAR_SERVE_LIST. If the patron is a
 * class_1657, it also fires UpdateActionsCallback on the server level before forgetting the
 * patron.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.bralebex.spygame.network.events.UpdateActionsCallback;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class CleanUpIfDrinkNotTaken<E extends WaiterNPCEntity> extends ExtendedBehaviour<E> {
    /**
     * NPC_TARGET is required, and start reads it several times before clearing it.
     */
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.NPC_TARGET, class_4141.field_18456));

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return this.MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E owner) {
        return owner.isPresenting() && !owner.drinkTaken();
    }

    @Override
    protected void start(E entity) {
        // The animation choice matches CheckIfPatronGone: "take_both" when the waiter hasList,
        // otherwise "take_drink".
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
        List<class_1309> barList = BrainUtils.getMemory(entity, ModMemoryModules.BAR_SERVE_LIST);

        // The list is dereferenced directly here, so BAR_SERVE_LIST has to be present whenever
        // this behaviour starts.
        if(barList.contains(BrainUtils.<class_1309>getMemory(entity, ModMemoryModules.NPC_TARGET))) {
            barList.remove(BrainUtils.<class_1309>getMemory(entity, ModMemoryModules.NPC_TARGET));
        }

        // This test must run before NPC_TARGET is cleared on the last line, because it reads the
        // target's type; the callback only fires when method_37908 is a class_3218.
        if(BrainUtils.getMemory(entity, ModMemoryModules.NPC_TARGET) instanceof class_1657 && entity.method_37908() instanceof class_3218 serverWorld) {
            UpdateActionsCallback.EVENT.invoker().updateActionOptions(serverWorld);
        }

        // The edited list is stored back before the target is forgotten.
        BrainUtils.setMemory(entity, ModMemoryModules.BAR_SERVE_LIST, barList);
        BrainUtils.clearMemory(entity, ModMemoryModules.NPC_TARGET);
    }
}
