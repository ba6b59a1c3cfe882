// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.SBLConstants: holds the platform loader.
package net.tslat.smartbrainlib;

import java.util.function.Supplier;
import net.minecraft.*;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

public class SBLConstants {
    public static final SBLLoader SBL_LOADER = new RegistryLoader();

    /** The loader of this stand-in game: registers straight into the game's registries. */
    private static final class RegistryLoader implements SBLLoader {
        @Override
        public <T extends ExtendedSensor<?>> Supplier<class_4149<T>> registerSensorType(String id, Supplier<T> sensor) {
            class_4149<T> type = class_2378.method_10230(class_7923.SENSOR_TYPE, class_2960.method_60654(id), new class_4149<>(sensor));
            return () -> type;
        }
    }
}
