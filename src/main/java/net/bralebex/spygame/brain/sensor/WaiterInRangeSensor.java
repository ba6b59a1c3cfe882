/*
 * Sets WAITER_IN_RANGE to true only when the closest WaiterNPCEntity in a narrow column around the
 * sensing entity has that entity as its NPC_TARGET. In every other case, whether there is no
 * waiter nearby or the waiter targets someone else, it stores false.
 */
package net.bralebex.spygame.brain.sensor;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.brain.ModSensors;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4051;
import net.minecraft.class_4140;
import net.minecraft.class_4149;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.api.core.sensor.PredicateSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

public class WaiterInRangeSensor <E extends class_1309> extends PredicateSensor<E, E> {
    private static final List<class_4140<?>> MEMORIES = ObjectArrayList.of(ModMemoryModules.WAITER_IN_RANGE);

    public WaiterInRangeSensor() {
        super((target, entity) -> entity instanceof NPCEntity);
    }

    @Override
    public List<class_4140<?>> memoriesUsed() {return MEMORIES;}

    @Override
    public class_4149<? extends ExtendedSensor<?>> type() {
        return ModSensors.WAITER_IN_RANGE.get();
    }

    @Override
    public void method_19101(class_3218 world, E entity) {
        // pos supplies both the search origin passed to method_21726 and the centre of the box.
        class_243 pos = entity.method_19538();
        // The box reaches only 2 sideways but 15 up and down from pos; for example, at (10,64,10)
        // it spans (8,49,8) to (12,79,12). Unlike the nearest-waiter sensor, field_18092 is passed
        // here without method_36627().
        WaiterNPCEntity waiter = world.method_21726(WaiterNPCEntity.class, class_4051.field_18092, entity, pos.field_1352, pos.field_1351, pos.field_1350,
                new class_238(new class_243(pos.method_46409()).method_1031(-2, -15, -2), new class_243(pos.method_46409()).method_1031(2, 15, 2)));
        if (waiter != null) {
            // This reads the waiter's own brain memory, so the result follows whatever that waiter
            // currently targets.
            class_1309 waiterTarget = BrainUtils.getMemory(waiter, ModMemoryModules.NPC_TARGET);
            // A null target fails the first test, so a waiter with no target yields false.
            if (waiterTarget != null && waiterTarget.equals(entity)) {
                BrainUtils.setMemory(entity, ModMemoryModules.WAITER_IN_RANGE, true);
            } else {
                BrainUtils.setMemory(entity, ModMemoryModules.WAITER_IN_RANGE, false);
            }
        } else {
            BrainUtils.setMemory(entity, ModMemoryModules.WAITER_IN_RANGE, false);
        }
    }
}
