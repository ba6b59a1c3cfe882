// Stand-in for Minecraft 1.21.1 net.minecraft.item.Item.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An item: its settings (max stack size, default components); its id comes from the item registry. */
public class class_1792 implements class_1935 {
    private final int maxCount;
    private final Map<class_9331<?>, Object> components;

    public class_1792(class_1792.class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.components = Collections.unmodifiableMap(new LinkedHashMap<>(settings.components));
    }

    public class_1792 method_8389() {
        return this;
    }

    /** use: does nothing by default and passes, keeping the stack in the hand. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    /** getName: by default the translation of item.<namespace>.<path> (see getTranslationKey). */
    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471(getTranslationKey());
    }

    /** The registry id, or null when the item is not registered. */
    public class_2960 getId() {
        return class_7923.field_41178 == null ? null : class_7923.field_41178.getId(this);
    }

    /** item.<namespace>.<path> from the registry id; item.unregistered.<class name> when unregistered. */
    public String getTranslationKey() {
        class_2960 id = getId();
        return id != null ? "item." + id.namespace() + "." + id.path().replace('/', '.')
                : "item.unregistered." + getClass().getSimpleName().toLowerCase(java.util.Locale.ROOT);
    }

    public int getMaxCount() { return maxCount; }

    /** The default components every stack of this item has unless the stack overrides them. */
    public Map<class_9331<?>, Object> getComponents() { return components; }

    @Override
    public String toString() {
        class_2960 id = getId();
        return id != null ? id.toString() : "unregistered:" + getClass().getSimpleName();
    }

    /** Settings: max stack size (default 64) and default components. */
    public static class class_1793 {
        private int maxCount = 64;
        private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public class_1793() { }

        /** component: a default component value for every stack of the item. */
        public <T> class_1792.class_1793 method_57349(class_9331<T> type, T value) {
            if (value == null) components.remove(type);
            else components.put(type, value);
            return this;
        }

        /** maxCount: 1..99. */
        public class_1792.class_1793 method_7889(int maxCount) {
            if (maxCount < 1 || maxCount > 99) throw new IllegalArgumentException("Item max count must be 1..99, was " + maxCount);
            this.maxCount = maxCount;
            return this;
        }
    }
}
