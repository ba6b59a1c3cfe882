/*
 * Lets a waiter at the counter serve the first entity on its BAR_SERVE_LIST. method_18919 passes
 * only when the waiter is at the counter, is neither presenting nor cleaning up, has a non-empty
 * list, is lined up with that first entry on the axis its lock leaves free, and is standing still
 * along that axis. start then marks the waiter presenting, stores the target in NPC_TARGET, and
 * turns the waiter relative to the target. It also moves the waiter onto the target's free
 * coordinate and plays a serve animation. For a class_1657 target, it also fires
 * UpdateActionsCallback on the server world.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.bralebex.spygame.network.events.UpdateActionsCallback;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class OfferBarDrink<E extends WaiterNPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of();

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E entity) {
        boolean shouldRun = false;
        if (entity.atCounter() && !entity.isPresenting() && !entity.isCleaningUp()) {
            // The list is not among the memory requirements, so a missing memory or an empty list
            // simply leaves the result false.
            List<class_1309> list = BrainUtils.getMemory(entity, ModMemoryModules.BAR_SERVE_LIST);
            if (list != null && !list.isEmpty()) {
                class_243 targetPos = BrainUtils.getMemory(entity, ModMemoryModules.BAR_SERVE_LIST).getFirst().method_19538();
                // The free coordinate must be within 0.75 of the target's, and the speed along it
                // at most 0.01. For example, a target at 10.5 and a waiter at 10.0 passes. If both
                // locks are set, the Z-locked test overwrites the X-locked one; if neither is set,
                // the result stays false.
                if (entity.isXLocked()) {
                    shouldRun = Math.abs(targetPos.method_10215() - entity.method_23321()) <= 0.75 && Math.abs(entity.method_18798().field_1350) <= 0.01;
                }
                if (entity.isZLocked()) {
                    shouldRun = Math.abs(targetPos.method_10216() - entity.method_23317()) <= 0.75 && Math.abs(entity.method_18798().field_1352) <= 0.01;
                }
            }
        }

        return shouldRun;
    }

    @Override
    protected void start(E entity) {
        class_1309 target = BrainUtils.getMemory(entity, ModMemoryModules.BAR_SERVE_LIST).getFirst();
        if (target != null) {
            entity.setPresenting(true);
            BrainUtils.setMemory(entity, ModMemoryModules.NPC_TARGET, target);

            // For a class_1657 target that SpyGameEssentials links to an NPC, that NPC's
            // field_6283 is used instead. The waiter's yaw becomes this value plus 180, so 30
            // gives 210.
            float targetYaw = target.method_36454();
            if (target instanceof class_1657) {
                if (((SpyGameEssentials) target).getNpcEntity() != null) {
                    targetYaw = ((SpyGameEssentials) target).getNpcEntity().field_6283;
                }
            }
            entity.method_36456(targetYaw + 180);
            BrainUtils.clearMemory(entity, class_4140.field_18446);

            class_243 targetPos = target.method_19538();
            // Only the free coordinate comes from the target. The locked coordinate and the height
            // stay the waiter's own, so the move never takes it off its line.
            if (entity.isXLocked()) {
                targetPos = new class_243(entity.method_23317(), entity.method_23318(), targetPos.method_10215());
            }
            if (entity.isZLocked()) {
                targetPos = new class_243(targetPos.method_10216(), entity.method_23318(), entity.method_23321());
            }

            entity.method_23327(targetPos.method_10216(), targetPos.method_10214(), targetPos.method_10215());
            if (entity.hasList()) {
                entity.triggerAnim("serve_controller", "serve_both");
            } else {
                entity.triggerAnim("serve_controller", "serve_drink");
            }

            if (target instanceof class_1657 && entity.method_37908() instanceof class_3218 serverWorld) {
                UpdateActionsCallback.EVENT.invoker().updateActionOptions(serverWorld);
            }
        }
    }
}
