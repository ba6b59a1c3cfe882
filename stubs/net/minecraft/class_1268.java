// Stand-in for Minecraft 1.21.1 net.minecraft.util.Hand.
package net.minecraft;

public enum class_1268 {
    ;
}
