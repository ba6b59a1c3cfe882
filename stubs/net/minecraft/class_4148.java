// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.sensor.Sensor: reads the world every few ticks and writes
// the brain's memories.
package net.minecraft;

public abstract class class_4148<E extends class_1309> {
    /** Default scan rate in ticks, as a plain Minecraft sensor. */
    public static final int DEFAULT_SCAN_RATE = 20;

    private int countdown;

    /** Called by the brain each tick: senses on the first call and then every scanRate ticks. */
    public final void tick(class_3218 world, E entity) {
        if (--countdown <= 0) {
            countdown = Math.max(1, scanRate(entity));
            method_19101(world, entity);
        }
    }

    /** Ticks between two scans. */
    protected int scanRate(E entity) {
        return DEFAULT_SCAN_RATE;
    }

    /** sense: read the world and update the entity's memories. */
    protected abstract void method_19101(class_3218 world, E entity);
}
