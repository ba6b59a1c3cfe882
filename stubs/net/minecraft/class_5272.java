// Stand-in for Minecraft 1.21.1 net.minecraft.client.item.ModelPredicateProviderRegistry.
package net.minecraft;

import java.util.*;

/** Per-item model predicates (id -> provider), which pick an item's model variant. */
public class class_5272 {
    private static final Map<class_1792, Map<class_2960, class_6395>> providers = new HashMap<>();

    /** register */
    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
        providers.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(id, provider);
    }

    /**
     * The predicate value for a stack, clamped to 0..1, as seen by the local client (its world and
     * player, seed 0); null when the stack's item has no predicate of that id.
     */
    public static Float getValue(class_1799 stack, class_2960 id) {
        class_6395 provider = providers.getOrDefault(stack.method_7909(), Map.of()).get(id);
        if (provider == null) return null;
        class_310 client = class_310.method_1551();
        return Math.max(0.0F, Math.min(1.0F, provider.unclampedCall(stack, client.field_1687, client.field_1724, 0)));
    }
}
