/*
 * Lists every NPCSpotEntity within 50 on x and z and 15 on y of the sensing entity's position. It
 * stores them in NEARBY_NPC_SPOT_ENTITIES, or clears that memory when none are found. The search
 * box matches the one used by the nearby-NPC sensor.
 */
package net.bralebex.spygame.brain.sensor;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.brain.ModSensors;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4149;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.api.core.sensor.PredicateSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

public class NearbyNPCSpotsSensor <E extends class_1309> extends PredicateSensor<E, E> {
    private static final List<class_4140<?>> MEMORIES = ObjectArrayList.of(ModMemoryModules.NEARBY_NPC_SPOT_ENTITIES);

    public NearbyNPCSpotsSensor() {
        // The predicate admits only NPCEntity targets, but the scan below does not use it.
        super((target, entity) -> entity instanceof NPCEntity);
    }

    @Override
    public List<class_4140<?>> memoriesUsed() {return MEMORIES;}

    @Override
    public class_4149<? extends ExtendedSensor<?>> type() {
        return ModSensors.NEARBY_NPC_SPOT_ENTITIES.get();
    }

    @Override
    public void method_19101(class_3218 world, E entity) {
        // The box spans -50..+50 on x and z and -15..+15 on y around method_19538(); for example,
        // from (10,70,10) it covers (-40,55,-40) to (60,85,60).
        List<NPCSpotEntity> entities = world.method_8390(NPCSpotEntity.class, new class_238(
                entity.method_19538().method_1031(-50, -15, -50), entity.method_19538().method_1031(50, 15, 50)), (target) -> true);
        // Only a non-empty result is stored; an empty scan removes the previous list instead of
        // leaving it stale.
        if (!entities.isEmpty()) {
            BrainUtils.setMemory(entity, ModMemoryModules.NEARBY_NPC_SPOT_ENTITIES, entities);
        } else {
            BrainUtils.clearMemory(entity, ModMemoryModules.NEARBY_NPC_SPOT_ENTITIES);
        }
    }
}
