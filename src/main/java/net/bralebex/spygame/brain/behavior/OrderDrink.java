/*
 * Lets an NPC put itself on the nearest waiter's BAR_SERVE_LIST. method_18919 checks the NPC's own
 * memories and the waiter's list, and returns true only when the NPC stands still with empty hands
 * near its bar spot, has DRINK as its activity, and is not yet listed. start then appends the NPC
 * to the list that the waiter-side behaviours read and plays an ordering animation.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.bralebex.spygame.util.NPCActivities;
import net.minecraft.class_1309;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class OrderDrink<E extends NPCEntity> extends ExtendedBehaviour<E> {
    /**
     * SmartBrainLib checks these pairs before the behaviour can run. Each pair names a memory and
     * the class_4141 state it must be in.
     */
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.CURRENT_ACTIVITY, class_4141.field_18456),
            Pair.of(ModMemoryModules.NEAREST_WAITER_NPC, class_4141.field_18456)
    );

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E entity) {
        boolean stillAtBar = false;

        // check if still at bar spot
        if (entity.notMoving()
                && BrainUtils.getMemory(entity, ModMemoryModules.CURRENT_ACTIVITY).equals(NPCActivities.DRINK)
                && entity.handsEmpty()) {
            // Entity didn't move on the target bar
            NPCSpotEntity spot = BrainUtils.getMemory(entity, ModMemoryModules.NPC_SPOT_TARGET);
            // The spot's method_5735 value picks which axis gets the wider tolerance. For any
            // value other than class_2350.field_11043 or field_11035, the NPC may be under 2 off
            // on method_23321 but must be under 1 on method_23317; otherwise the bounds swap. For
            // example, offsets of 1.5 and 0.4 pass the first branch but fail the second, since 1.5
            // is not below 1.
            if (!spot.method_5735().equals(class_2350.field_11043) && !spot.method_5735().equals(class_2350.field_11035)) {
                stillAtBar = Math.abs(entity.method_23321() - spot.method_23321()) < 2
                        && Math.abs(entity.method_23317() - spot.method_23317()) < 1;
            } else {
                stillAtBar = Math.abs(entity.method_23317() - spot.method_23317()) < 2
                        && Math.abs(entity.method_23321() - spot.method_23321()) < 1;
            }
        }

        // check if already on the waiter's serve list
        boolean inWaiterList = true;
        // inWaiterList starts true, so an NPC that already holds a drink, or remembers no waiter,
        // makes the whole check false. A waiter with no serve list yet counts as not listed.
        if (!entity.isHoldingDrink() && BrainUtils.getMemory(entity, ModMemoryModules.NEAREST_WAITER_NPC) != null) {
            WaiterNPCEntity waiter = BrainUtils.getMemory(entity, ModMemoryModules.NEAREST_WAITER_NPC);

            if (BrainUtils.getMemory(waiter, ModMemoryModules.BAR_SERVE_LIST) != null) {
                List<class_1309> barList = BrainUtils.getMemory(waiter, ModMemoryModules.BAR_SERVE_LIST);
                inWaiterList = barList.contains(entity);
            } else {
                inWaiterList = false;
            }
        }

        return stillAtBar && !inWaiterList;

    }



    @Override
    protected void start(E entity) {
        // add to waiter serve list
        WaiterNPCEntity waiter = BrainUtils.getMemory(entity, ModMemoryModules.NEAREST_WAITER_NPC);
        if (waiter != null) {
            List<class_1309> barList = BrainUtils.getMemory(waiter, ModMemoryModules.BAR_SERVE_LIST);
            // The mutated list is stored back so the memory stays set. An NPC already on the list
            // is left alone, so it appears only once. A missing list is replaced by a new one
            // holding just this NPC.
            if (barList != null && !barList.contains(entity)) {
                // entity not yet on waiters order list
                barList.add(entity);
                BrainUtils.setMemory(waiter, ModMemoryModules.BAR_SERVE_LIST, barList);
            } else if (barList == null) {
                barList = new ArrayList<>();
                barList.add(entity);
                BrainUtils.setMemory(waiter, ModMemoryModules.BAR_SERVE_LIST, barList);
            }
        }

        // if not wheelchair
        if(entity.getIdentity() != 19) {
            // Identity 19 takes the wheelchair variant of the same animation on drink_controller.
            entity.triggerAnim("drink_controller", "order_drink");
        } else {
            entity.triggerAnim("drink_controller", "wheelchair_order_drink");
        }
    }
}
