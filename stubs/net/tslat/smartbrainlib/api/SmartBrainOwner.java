// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.SmartBrainOwner: the entity side of a
// library brain: its sensors and task groups, and the call that ticks the brain.
package net.tslat.smartbrainlib.api;

import java.util.*;
import net.minecraft.*;
import net.tslat.smartbrainlib.api.core.*;
import net.tslat.smartbrainlib.api.core.sensor.*;

public interface SmartBrainOwner<T extends class_1309&SmartBrainOwner<T>> {
    /**
     * Ticks the entity's brain (sensors, then core, then idle behaviours), on the server only: nothing happens in a
     * client world.
     */
    @SuppressWarnings("unchecked")
    default void tickBrain(T entity) {
        if (!(entity.method_37908() instanceof class_3218 world) || world.field_9236)
            return;
        class_4095<?> brain = entity.method_18868();
        if (brain != null)
            ((class_4095<T>) brain).tick(world, entity);
    }

    default BrainActivityGroup<? extends T> getCoreTasks() {
        return BrainActivityGroup.coreTasks();
    }

    default BrainActivityGroup<? extends T> getIdleTasks() {
        return BrainActivityGroup.idleTasks();
    }

    List<? extends ExtendedSensor<? extends T>> getSensors();
}
