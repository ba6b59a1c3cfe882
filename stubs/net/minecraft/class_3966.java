// Stand-in for Minecraft 1.21.1 net.minecraft.util.hit.EntityHitResult.
package net.minecraft;

public class class_3966 extends class_239 {
}
