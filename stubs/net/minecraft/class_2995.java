// Stand-in for Minecraft 1.21.1 net.minecraft.scoreboard.ServerScoreboard.
package net.minecraft;

public class class_2995 extends class_269 {
}
