/*
 * Registers five custom sensor types through SmartBrainLib's loader and keeps the returned
 * suppliers in static fields. The fields are null until registerModSensors runs, so code that
 * builds brains from them must run afterwards. Each sensor class is supplied through its
 * no-argument constructor.
 */
package net.bralebex.spygame.brain;

import java.util.function.Supplier;

import net.bralebex.spygame.SpyGame;
import net.bralebex.spygame.brain.sensor.InRangeSensor;
import net.bralebex.spygame.brain.sensor.NearbyNPCEntitiesSensor;
import net.bralebex.spygame.brain.sensor.NearbyNPCSpotsSensor;
import net.bralebex.spygame.brain.sensor.NearestWaiterNPCSensor;
import net.bralebex.spygame.brain.sensor.WaiterInRangeSensor;
import net.minecraft.class_4149;
import net.tslat.smartbrainlib.SBLConstants;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

public class ModSensors {
    public static Supplier<class_4149<NearbyNPCEntitiesSensor<?>>> NEARBY_NPC_ENTITIES;
    public static Supplier<class_4149<NearbyNPCSpotsSensor<?>>> NEARBY_NPC_SPOT_ENTITIES;
    public static Supplier<class_4149<NearestWaiterNPCSensor<?>>> NEAREST_WAITER_NPC;
    public static Supplier<class_4149<InRangeSensor<?>>> IN_RANGE;
    public static Supplier<class_4149<WaiterInRangeSensor<?>>> WAITER_IN_RANGE;

    /**
     * Hands the id and factory to the SmartBrainLib loader and returns the supplier it gives back,
     * which later yields the registered sensor type.
     */
    private static <T extends ExtendedSensor<?>> Supplier<class_4149<T>> register(String id, Supplier<T> sensor) {
        return SBLConstants.SBL_LOADER.registerSensorType(id, sensor);
    }

    public static void registerModSensors() {
        SpyGame.LOGGER.info("Registering ModSensors for spygame");

        // The explicit type arguments fix each wildcard sensor type, so the returned supplier
        // matches the field's declared type.
        NEARBY_NPC_ENTITIES = ModSensors.<NearbyNPCEntitiesSensor<?>>register("nearby_npc_entities", NearbyNPCEntitiesSensor::new);
        NEARBY_NPC_SPOT_ENTITIES = ModSensors.<NearbyNPCSpotsSensor<?>>register("nearby_npc_spot_entities", NearbyNPCSpotsSensor::new);
        NEAREST_WAITER_NPC = ModSensors.<NearestWaiterNPCSensor<?>>register("nearest_waiter_npc", NearestWaiterNPCSensor::new);
        IN_RANGE = ModSensors.<InRangeSensor<?>>register("in_range", InRangeSensor::new);
        WAITER_IN_RANGE = ModSensors.<WaiterInRangeSensor<?>>register("waiter_in_range", WaiterInRangeSensor::new);
    }
}
