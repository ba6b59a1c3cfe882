// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor.
package net.tslat.smartbrainlib.api.core.sensor;

import java.util.*;
import net.minecraft.*;

public abstract class ExtendedSensor<E extends class_1309> extends class_4148<E> {
    public abstract List<class_4140<?>> memoriesUsed();
    public abstract class_4149<? extends ExtendedSensor<?>> type();
}
