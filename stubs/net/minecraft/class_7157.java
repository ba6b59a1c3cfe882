// Stand-in for Minecraft 1.21.1 net.minecraft.command.CommandRegistryAccess.
package net.minecraft;

public interface class_7157 {
}
