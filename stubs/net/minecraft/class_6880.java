// Stand-in for Minecraft 1.21.1 net.minecraft.registry.entry.RegistryEntry.
package net.minecraft;

public record class_6880<T>(T value) {
}
