// Stand-in for Minecraft 1.21.1 net.minecraft.component.ComponentHolder.
package net.minecraft;

public interface class_9322 {
}
