// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.SBLLoader.
package net.tslat.smartbrainlib;

import java.util.function.*;
import net.minecraft.*;
import net.tslat.smartbrainlib.api.core.sensor.*;

public interface SBLLoader {
    default <T extends ExtendedSensor<?>> Supplier<class_4149<T>> registerSensorType(String p0, Supplier<T> p1) { return null; }
}
