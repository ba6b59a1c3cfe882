// Stand-in for Minecraft 1.21.1 net.minecraft.scoreboard.ServerScoreboard.
package net.minecraft;

/** The server's scoreboard (the world's); it behaves as a plain scoreboard here (no syncing to clients). */
public class class_2995 extends class_269 {
}
