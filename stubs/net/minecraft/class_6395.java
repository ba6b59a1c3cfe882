// Stand-in for Minecraft 1.21.1 net.minecraft.client.item.ClampedModelPredicateProvider.
package net.minecraft;

public interface class_6395 {
    float unclampedCall(class_1799 p0, class_638 p1, class_1309 p2, int p3);
}
