// Stand-in for Minecraft 1.21.1 net.minecraft.item.ItemStack.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A stack of an item: the item, a count and the components set on this stack; a component not set
 * on the stack falls back to the item's default. Equality is identity, as in the game.
 */
public final class class_1799 implements class_9322 {
    /** EMPTY: the one empty stack (air, count 0); it cannot be changed. */
    public static final class_1799 field_8037 = new class_1799();

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    private class_1799() {
        this.item = class_1802.field_8162;
        this.count = 0;
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? class_1802.field_8162 : item.method_8389();
        this.count = count;
    }

    /** set: stores the component on this stack (null removes it) and returns the value it had before. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (this == field_8037) return null;
        T previous = (T) (components.containsKey(type) ? components.get(type) : item.getComponents().get(type));
        if (value == null) components.remove(type);
        else components.put(type, value);
        return previous;
    }

    /** get: the value set on this stack, else the item's default, else null. */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        if (isEmpty()) return null;
        return (T) (components.containsKey(type) ? components.get(type) : item.getComponents().get(type));
    }

    /** contains */
    public boolean method_57826(class_9331<?> type) { return method_57824(type) != null; }

    /** The item's defaults overlaid with this stack's own components (empty for an empty stack). */
    public Map<class_9331<?>, Object> getComponents() {
        if (isEmpty()) return Map.of();
        Map<class_9331<?>, Object> all = new LinkedHashMap<>(item.getComponents());
        all.putAll(components);
        return Collections.unmodifiableMap(all);
    }

    /** isEmpty */
    public boolean method_7960() { return isEmpty(); }
    /** getItem */
    public class_1792 method_7909() { return getItem(); }
    /** getCount */
    public int method_7947() { return getCount(); }
    /** copy */
    public class_1799 method_7972() { return copy(); }

    public boolean isEmpty() { return this == field_8037 || item == class_1802.field_8162 || count <= 0; }

    /** The item, or air for an empty stack. */
    public class_1792 getItem() { return isEmpty() ? class_1802.field_8162 : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) {
        if (this != field_8037) this.count = count;
    }

    public int getMaxCount() { return item.getMaxCount(); }

    /** A separate stack with the same item, count and components (EMPTY for an empty stack). */
    public class_1799 copy() {
        if (isEmpty()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    /** The display name: the item's getName for this stack. */
    public class_2561 getName() { return getItem().method_7864(this); }

    /** Same item and the same component values (counts may differ). */
    public static boolean areItemsAndComponentsEqual(class_1799 a, class_1799 b) {
        return a.getItem() == b.getItem() && Objects.equals(a.getComponents(), b.getComponents());
    }

    /** e.g. 1 spygame:action {spygame:action_slot=3, spygame:action_component=GRAB_BOOK}, or "empty". */
    @Override
    public String toString() {
        if (isEmpty()) return "empty";
        Map<class_9331<?>, Object> all = getComponents();
        return count + " " + item + (all.isEmpty() ? "" : " " + all);
    }
}
