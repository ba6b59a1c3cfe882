// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.sensor.Sensor.
package net.minecraft;

public abstract class class_4148<E extends class_1309> {
    protected abstract void method_19101(class_3218 p0, E p1);
}
