// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.util.BrainUtils: memory helpers over an
// entity's brain.
package net.tslat.smartbrainlib.util;

import net.minecraft.*;

public final class BrainUtils {
    private BrainUtils() { }

    /** Forgets the memory; nothing happens for an entity without a brain. */
    public static void clearMemory(class_1309 entity, class_4140<?> memory) {
        class_4095<?> brain = entity.method_18868();
        if (brain != null)
            brain.forget(memory);
    }

    /** The memory's value, or null when absent. */
    public static <T> T getMemory(class_1309 entity, class_4140<T> memory) {
        return getMemory(entity.method_18868(), memory);
    }

    /** The memory's value, or null when absent. */
    public static <T> T getMemory(class_4095<?> brain, class_4140<T> memory) {
        return brain == null ? null : brain.getOptionalMemory(memory).orElse(null);
    }

    /** Stores the value; a null value clears the memory. */
    public static <T> void setMemory(class_1309 entity, class_4140<T> memory, T value) {
        class_4095<?> brain = entity.method_18868();
        if (brain != null)
            brain.remember(memory, value);
    }
}
