// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.sensor.PredicateSensor.
package net.tslat.smartbrainlib.api.core.sensor;

import java.util.function.*;
import net.minecraft.*;

public abstract class PredicateSensor<P, E extends class_1309> extends ExtendedSensor<E> {
    public PredicateSensor(BiPredicate<P,E> p0) { }
}
