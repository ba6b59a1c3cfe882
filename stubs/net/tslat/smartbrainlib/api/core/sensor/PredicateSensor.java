// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.sensor.PredicateSensor: a sensor
// carrying a predicate over (candidate, sensing entity) for its subclass to filter with.
package net.tslat.smartbrainlib.api.core.sensor;

import java.util.function.*;
import net.minecraft.*;

public abstract class PredicateSensor<P, E extends class_1309> extends ExtendedSensor<E> {
    private final BiPredicate<P, E> predicate;

    public PredicateSensor(BiPredicate<P, E> predicate) {
        this.predicate = predicate;
    }

}
