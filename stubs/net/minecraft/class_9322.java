// Stand-in for Minecraft 1.21.1 net.minecraft.component.ComponentHolder.
package net.minecraft;

/** Something that holds data components (an item stack). */
public interface class_9322 {
    /** get: the component's value, or null when absent. */
    <T> T method_57824(class_9331<? extends T> type);

    /** contains */
    default boolean method_57826(class_9331<?> type) { return method_57824(type) != null; }
}
