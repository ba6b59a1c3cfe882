// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.SBLLoader: the platform service that registers
// the library's and its users' objects with the game.
package net.tslat.smartbrainlib;

import java.util.function.*;
import net.minecraft.*;
import net.tslat.smartbrainlib.api.core.sensor.*;

public interface SBLLoader {
    /**
     * Registers a sensor type making sensors with the given factory, under id (a plain name is read as a
     * minecraft: id, as the game reads ids), in the game's sensor type registry; returns a supplier of that type.
     */
    <T extends ExtendedSensor<?>> Supplier<class_4149<T>> registerSensorType(String id, Supplier<T> sensor);
}
