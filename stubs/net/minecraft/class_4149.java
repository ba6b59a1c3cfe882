// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.sensor.SensorType.
package net.minecraft;

public class class_4149<U extends class_4148<?>> {
}
