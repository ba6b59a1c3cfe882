// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor: base of the
// library's sensors; ticked by the brain and scanning every DEFAULT_SCAN_RATE (20) ticks, the first time on the
// brain's first tick.
package net.tslat.smartbrainlib.api.core.sensor;

import java.util.*;
import net.minecraft.*;

public abstract class ExtendedSensor<E extends class_1309> extends class_4148<E> {
    /** The memories this sensor writes. */
    public abstract List<class_4140<?>> memoriesUsed();

    /** The registered type of this sensor. */
    public abstract class_4149<? extends ExtendedSensor<?>> type();

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
