// Stand-in for Minecraft 1.21.1 net.minecraft.world.LocalDifficulty.
package net.minecraft;

public class class_1266 {
}
