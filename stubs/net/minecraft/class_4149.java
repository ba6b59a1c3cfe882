// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.sensor.SensorType: a registered factory of sensors.
package net.minecraft;

import java.util.function.Supplier;

public class class_4149<U extends class_4148<?>> {
    private final Supplier<U> factory;

    public class_4149(Supplier<U> factory) {
        this.factory = factory;
    }

    /** A new sensor of this type. */
    public U create() {
        return factory.get();
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.SENSOR_TYPE.getId(this);
        return id != null ? id.toString() : "unregistered_sensor_type";
    }
}
