// Stand-in for Minecraft 1.21.1 net.minecraft.client.item.ClampedModelPredicateProvider.
package net.minecraft;

/** A model predicate whose value the registry clamps to 0..1. */
public interface class_6395 {
    float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
