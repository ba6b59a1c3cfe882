/*
 * Keeps TARGET_IN_RANGE in step with a waiter's distance to its NPC_TARGET while the waiter is
 * away from the counter. Until the target is reached, it records the current result each scan. If
 * the target is out of range and no field_18445 memory exists, it also sets one toward
 * findTargetPos(target). Once the target has been reached, moving out of range clears the target
 * instead of chasing it.
 */
package net.bralebex.spygame.brain.sensor;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.brain.ModSensors;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.minecraft.class_4149;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.api.core.sensor.PredicateSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

public class InRangeSensor<E extends WaiterNPCEntity> extends PredicateSensor<E, E> {
    private static final List<class_4140<?>> MEMORIES = ObjectArrayList.of(
            ModMemoryModules.NPC_TARGET,
            ModMemoryModules.TARGET_IN_RANGE
    );

    public InRangeSensor() {
        // The predicate accepts everything; this sensor scans no entity list and works only from
        // brain memories.
        super((target, entity) -> true);
    }

    @Override
    public List<class_4140<?>> memoriesUsed() {return MEMORIES;}

    @Override
    public class_4149<? extends ExtendedSensor<?>> type() {
        return ModSensors.IN_RANGE.get();
    }

    @Override
    public void method_19101(class_3218 world, E entity) {
        if (BrainUtils.getMemory(entity, ModMemoryModules.NPC_TARGET)!=null && !entity.atCounter()) {
            class_1309 target = BrainUtils.getMemory(entity, ModMemoryModules.NPC_TARGET);
            // inRange is method_24516 of the target with a distance of 2.5.
            boolean inRange = entity.method_24516(target, 2.5);
            // Comparing by reference with Boolean.TRUE also treats an absent memory (null) or
            // false as not yet reached.
            if (BrainUtils.getMemory(entity, ModMemoryModules.TARGET_IN_RANGE)!=Boolean.TRUE) {
                BrainUtils.setMemory(entity, ModMemoryModules.TARGET_IN_RANGE, inRange);
                // A class_4142 is built only when field_18445 is empty, so an existing one is not
                // replaced on every scan.
                if (!inRange && BrainUtils.getMemory(entity, class_4140.field_18445)==null) {
                    BrainUtils.setMemory(entity, class_4140.field_18445, new class_4142(
                            entity.findTargetPos(target), 1.0f, 0));
                }
            } else if (!inRange) {
                // The reached target has moved away: the flag is reset and the target is dropped
                // rather than followed.
                BrainUtils.setMemory(entity, ModMemoryModules.TARGET_IN_RANGE, false);
                BrainUtils.clearMemory(entity, ModMemoryModules.NPC_TARGET);
            }
        }
    }
}
