// Stand-in for Minecraft 1.21.1 net.minecraft.client.gui.hud.InGameHud.
package net.minecraft;

public class class_329 {
}
