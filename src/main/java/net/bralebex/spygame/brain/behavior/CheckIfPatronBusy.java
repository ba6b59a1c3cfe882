/*
 * Lets a waiter give up on its current patron when it is away from the counter and the drink has
 * not been taken. It gives up when the patron is missing, is occupied, or has moved. Start then
 * resets the waiter's presenting and drink flags and clears its walk and patron memories.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class CheckIfPatronBusy<E extends WaiterNPCEntity> extends ExtendedBehaviour<E> {
    /**
     * The list is empty, so the check runs even when NPC_TARGET is unset; that case counts as
     * busy.
     */
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of();

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return this.MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E owner) {
        boolean shouldRun = false;

        if(!owner.atCounter() && !owner.drinkTaken()) {
            class_1309 patron = BrainUtils.getMemory(owner, ModMemoryModules.NPC_TARGET);

            if(patron != null) {
                if(patron instanceof class_1657) {
                    // Every class_1657 target is cast to SpyGameEssentials and its getNpcEntity is
                    // used for the hands test.
                    NPCEntity npc = ((SpyGameEssentials) patron).getNpcEntity();
                    // A class_1657 patron counts as busy if its NPC holds something, or if either
                    // method_10216 or method_10215 of its method_18798 is non-zero.
                    shouldRun = !npc.handsEmpty() || patron.method_18798().method_10216() != 0 || patron.method_18798().method_10215() != 0;
                }
                else {
                    // Any other target is cast to NPCEntity and counts as busy when method_31481
                    // is true, when it is moving, or when its hands are not empty.
                    NPCEntity npc = (NPCEntity) BrainUtils.getMemory(owner, ModMemoryModules.NPC_TARGET);
                    shouldRun = npc.method_31481() || !npc.notMoving() || !npc.handsEmpty();
                }
            }
            else {
                shouldRun = true;
            }
        }

        return shouldRun;
    }

    @Override
    protected void start(E entity) {
        // Both flags are reset before the memories are cleared, so the waiter's state carries no
        // trace of the abandoned serve.
        entity.setPresenting(false);
        entity.setDrinkTaken(false);
        BrainUtils.clearMemory(entity, class_4140.field_18446);
        BrainUtils.clearMemory(entity, ModMemoryModules.NPC_TARGET);
    }
}
