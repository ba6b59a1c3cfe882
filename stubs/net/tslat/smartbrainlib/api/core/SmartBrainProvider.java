// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.SmartBrainProvider: the brain profile
// an owner returns from createBrainProfile; builds its brain from the owner's sensors and task groups.
package net.tslat.smartbrainlib.api.core;

import java.util.*;
import net.minecraft.*;
import net.tslat.smartbrainlib.api.*;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

public class SmartBrainProvider<E extends class_1309&SmartBrainOwner<E>> extends class_4095.class_5303<E> {
    private final E owner;

    public SmartBrainProvider(E owner) {
        super(List.of(), List.of());
        this.owner = owner;
    }

    /**
     * A brain with the owner's getSensors() (each sensor's memoriesUsed() listed as absent memories), its
     * getCoreTasks() and getIdleTasks().
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_4095<E> build(class_1309 entity) {
        List<class_4148<? super E>> sensors = new ArrayList<>();
        Set<class_4140<?>> memories = new LinkedHashSet<>();
        List<? extends ExtendedSensor<? extends E>> ownerSensors = owner.getSensors();
        if (ownerSensors != null) {
            for (ExtendedSensor<? extends E> sensor : ownerSensors) {
                sensors.add((class_4148) sensor);
                memories.addAll(sensor.memoriesUsed());
            }
        }
        return new class_4095<>(memories, sensors, behaviours(owner.getCoreTasks()), behaviours(owner.getIdleTasks()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <E extends class_1309&SmartBrainOwner<E>> List<class_4097<? super E>> behaviours(BrainActivityGroup<? extends E> group) {
        return group == null ? List.of() : (List) group.getBehaviours();
    }
}
