// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.SmartBrainOwner.
package net.tslat.smartbrainlib.api;

import java.util.*;
import net.minecraft.*;
import net.tslat.smartbrainlib.api.core.*;
import net.tslat.smartbrainlib.api.core.sensor.*;

public interface SmartBrainOwner<T extends class_1309&SmartBrainOwner<T>> {
    default void tickBrain(T p0) { }
    default BrainActivityGroup<? extends T> getCoreTasks() { return null; }
    default BrainActivityGroup<? extends T> getIdleTasks() { return null; }
    List<? extends ExtendedSensor<? extends T>> getSensors();
}
