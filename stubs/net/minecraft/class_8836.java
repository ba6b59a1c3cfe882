// Stand-in for Minecraft 1.21.1 net.minecraft.entity.vehicle.VehicleEntity.
package net.minecraft;

public abstract class class_8836 extends class_1297 {
    public class_8836(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
    /**
     * Empty here; Minecraft's vehicle adds its damage wobble trackers.
     */
    protected void method_5693(class_2945.class_9222 builder) { }
    protected abstract class_1792 method_7557();
}
