/*
 * Has an NPC take a drink from the waiter in NEAREST_WAITER_NPC. method_18919 always allows this
 * when that waiter is at the counter. Otherwise it allows it only on a coin flip, and only while
 * the NPC is not talking and has empty hands. start plays a counter or non-counter grab animation.
 * At the counter, the waiter also plays a patron-take animation and switches from presenting to
 * cleaning up, a state that FinishCleaningUp later ends. Both paths mark the drink as taken and
 * the NPC as holding it.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Random;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class GrabDrink<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.NEAREST_WAITER_NPC, class_4141.field_18456));

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E entity) {
        WaiterNPCEntity waiter = BrainUtils.getMemory(entity, ModMemoryModules.NEAREST_WAITER_NPC);
        if (!waiter.atCounter()) {
            Random rand = new Random();
            // Away from the counter, about half of the checks pass even when the NPC is free. At
            // the counter, talking and full hands are not checked at all.
            return rand.nextBoolean() && !entity.isTalking() && entity.handsEmpty();
        }
        return true;
    }

    @Override
    protected void start(E entity) {
        WaiterNPCEntity waiter = BrainUtils.getMemory(entity, ModMemoryModules.NEAREST_WAITER_NPC);
        if (waiter.atCounter()) {
            if (entity.getIdentity() != 19) {
                entity.triggerAnim("drink_controller", "bar_grab_drink");
            } else {
                entity.triggerAnim("drink_controller", "wheelchair_bar_grab_drink");
            }

            if (waiter.hasList()) {
                waiter.triggerAnim("serve_controller", "patron_take_drink");
            } else {
                waiter.triggerAnim("serve_controller", "patron_take_drink_no_list");
            }

            // With cleaning up now set, OfferBarDrink's check, which needs both !isPresenting and
            // !isCleaningUp, stays false until FinishCleaningUp resets the cleaning flag.
            waiter.setCleaningUp(true);
            waiter.setPresenting(false);
        } else {
            if (entity.getIdentity() != 19) {
                entity.triggerAnim("drink_controller", "grab_drink");
            } else {
                entity.triggerAnim("drink_controller", "wheelchair_grab_drink");
            }
        }
        waiter.setDrinkTaken(true);
        entity.setHoldingDrink(true);
    }
}
