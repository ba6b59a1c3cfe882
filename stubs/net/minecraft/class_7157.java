// Stand-in for Minecraft 1.21.1 net.minecraft.command.CommandRegistryAccess (nothing is looked up through it here).
package net.minecraft;

public interface class_7157 {
}
