/*
 * Sends a waiter who is away from the counter to a random nearby NPC that stands still with empty
 * hands, skipping the one it chose last time. start filters NEARBY_NPC_ENTITIES, picks one with
 * the entity's random source, and records it in NPC_TARGET and LAST_NPC_TARGET along with the
 * movement and look memories. With no candidate, it clears class_4140.field_18445 instead.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.minecraft.class_3218;
import net.minecraft.class_4102;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4142;
import net.minecraft.class_5819;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class SetRandomNPCTarget<E extends WaiterNPCEntity > extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.NPC_TARGET, class_4141.field_18457),
            Pair.of(ModMemoryModules.NEARBY_NPC_ENTITIES, class_4141.field_18456));

    protected Predicate<? super NPCEntity> targetPredicate = NPCEntity::handsEmpty;
    protected Predicate<? super NPCEntity> notMovingPredicate = NPCEntity::notMoving;
    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E entity) {
        return !entity.atCounter();
    }

    @Override
    protected void start(E entity) {
        List<NPCEntity> startingPool = BrainUtils.getMemory(entity, ModMemoryModules.NEARBY_NPC_ENTITIES);
        // The filtered list is copied into an ArrayList so the last target can be removed from it.
        List<NPCEntity> targetPool = new ArrayList<>(startingPool.stream().filter(this.targetPredicate).filter(this.notMovingPredicate).toList());

        // Example: if the only still, empty-handed NPC was the last target, the pool ends empty.
        // No target is chosen and the waiter's class_4140.field_18445 is cleared.
        if (BrainUtils.getMemory(entity, ModMemoryModules.LAST_NPC_TARGET) instanceof NPCEntity) {
            targetPool.remove(BrainUtils.getMemory(entity, ModMemoryModules.LAST_NPC_TARGET));
        }

        class_5819 rand = entity.method_59922();

        NPCEntity target = (!targetPool.isEmpty()) ? targetPool.get(rand.method_43048(targetPool.size())) : null;

        if (target != null) {
            BrainUtils.setMemory(entity, class_4140.field_18445, new class_4142(entity.findTargetPos(target), 1.0F, 0));
            BrainUtils.setMemory(entity, class_4140.field_18446, new class_4102(target, false));
            BrainUtils.setMemory(entity, ModMemoryModules.NPC_TARGET, target);
            // TARGET_IN_RANGE is reset to false for the new target, and class_4140.field_19293 is
            // cleared along with the presenting flag.
            BrainUtils.setMemory(entity, ModMemoryModules.TARGET_IN_RANGE, false);
            BrainUtils.setMemory(entity, ModMemoryModules.LAST_NPC_TARGET, target);
            BrainUtils.clearMemory(entity, class_4140.field_19293);
            entity.setPresenting(false);
        } else {
            BrainUtils.clearMemory(entity, class_4140.field_18445);
        }
    }
}
