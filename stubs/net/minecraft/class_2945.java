// Stand-in for Minecraft 1.21.1 net.minecraft.entity.data.DataTracker: an entity's tracked values by key, which
// the host copies to the client copy of the entity every tick.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();

    private final Map<Integer, Object> values;
    private final java.util.Set<Integer> dirty = new java.util.HashSet<>();

    private class_2945(Map<Integer, Object> values) {
        this.values = values;
    }

    /** Keys of a class are numbered after those of its superclasses, as in Minecraft. */
    public static synchronized <T> class_2940<T> method_12791(Class<?> owner, class_2941<T> handler) {
        int id = NEXT_ID.computeIfAbsent(owner, c -> {
            int max = 0;
            for (Class<?> s = c.getSuperclass(); s != null; s = s.getSuperclass())
                max = Math.max(max, NEXT_ID.getOrDefault(s, 0));
            return max;
        });
        NEXT_ID.put(owner, id + 1);
        return new class_2940<>(id, handler);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key.id()))
            throw new IllegalArgumentException("Unknown tracked data key " + key.id());
        return (T) values.get(key.id());
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        if (!values.containsKey(key.id()))
            throw new IllegalArgumentException("Unknown tracked data key " + key.id());
        if (!java.util.Objects.equals(values.put(key.id(), value), value))
            dirty.add(key.id());
    }

    public Map<Integer, Object> getValues() {
        return values;
    }

    /** Host: copies every value of another tracker (the server entity's) into this one, as when an entity spawns. */
    public void copyFrom(class_2945 other) {
        values.putAll(other.values);
        other.dirty.clear();
    }

    /** Host: copies the values the other tracker changed since the last copy, as Minecraft sends dirty entries. */
    public void copyChangedFrom(class_2945 other) {
        for (Integer id : other.dirty)
            values.put(id, other.values.get(id));
        other.dirty.clear();
    }

    public static class class_9222 {
        private final Map<Integer, Object> values = new LinkedHashMap<>();

        public <T> class_2945.class_9222 method_56912(class_2940<T> key, T value) {
            if (values.containsKey(key.id()))
                throw new IllegalArgumentException("Duplicate tracked data key " + key.id());
            values.put(key.id(), value);
            return this;
        }

        public class_2945 build() {
            return new class_2945(values);
        }
    }
}
