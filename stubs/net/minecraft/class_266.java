// Stand-in for Minecraft 1.21.1 net.minecraft.scoreboard.ScoreboardObjective.
package net.minecraft;

public class class_266 {
}
