/*
 * Stores in NEAREST_WAITER_NPC the WaiterNPCEntity that method_21726 picks for the sensing entity.
 * The search uses the entity's own coordinates and the same 100 by 30 by 100 box as the other
 * nearby sensors. The result is written on every scan, with no separate clear step.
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
import net.minecraft.class_3218;
import net.minecraft.class_4051;
import net.minecraft.class_4140;
import net.minecraft.class_4149;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.api.core.sensor.PredicateSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

public class NearestWaiterNPCSensor <E extends class_1309> extends PredicateSensor<E, E> {
    private static final List<class_4140<?>> MEMORIES = ObjectArrayList.of(ModMemoryModules.NEAREST_WAITER_NPC);

    /**
     * The constructor predicate admits only NPCEntity targets; the world query below does not
     * consult it.
     */
    public NearestWaiterNPCSensor() { super((target, entity) -> entity instanceof NPCEntity); }

    @Override
    public List<class_4140<?>> memoriesUsed() {return MEMORIES;}

    @Override
    public class_4149<? extends ExtendedSensor<?>> type() { return ModSensors.NEAREST_WAITER_NPC.get(); }

    @Override
    public void method_19101(class_3218 world, E entity) {
        // The query passes the entity itself as the searcher and its x, y and z from method_23317,
        // method_23318 and method_23321. It also passes the class_4051 obtained from
        // field_18092.method_36627().
        WaiterNPCEntity closest = world.method_21726(WaiterNPCEntity.class, class_4051.field_18092.method_36627(), entity,
                entity.method_23317(), entity.method_23318(), entity.method_23321(), new class_238(
                        entity.method_19538().method_1031(-50, -15, -50), entity.method_19538().method_1031(50, 15, 50)));
        // closest is written unchanged even when the query found no waiter, so this memory follows
        // the latest scan.
        BrainUtils.setMemory(entity, ModMemoryModules.NEAREST_WAITER_NPC, closest);

    }
}
