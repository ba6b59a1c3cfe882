// Stand-in for Minecraft 1.21.1 net.minecraft.registry.Registry: ids to values and back, in registration order.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface class_2378<T> extends Iterable<T> {
    /** Registers value under id in registry and returns it; an id may be registered once only. */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry == null)
            throw new IllegalStateException("Registering " + id + " into a registry that does not exist yet");
        registry.add(id, value);
        return value;
    }

    /** Host addition: stores id → value; throws on a null id or value, a taken id or a value already registered. */
    void add(class_2960 id, T value);

    /** The value under id, or null when nothing is registered under it (in a defaulted registry too). */
    T get(class_2960 id);

    /** The id value was registered under, or null (also in a defaulted registry). */
    class_2960 getId(T value);

    boolean containsId(class_2960 id);

    /** Ids in registration order. */
    Set<class_2960> keySet();

    /** id → value pairs in registration order (read-only). */
    Set<Map.Entry<class_2960, T>> entries();

    int size();

    /** The registry's own name, e.g. minecraft:item. */
    class_2960 getKey();

    /** The plain registry behind every stand-in registry: a map kept both ways in insertion order. */
    class Simple<T> implements class_7922<T> {
        private final class_2960 key;
        private final class_2960 defaultId;
        private final Map<class_2960, T> byId = new LinkedHashMap<>();
        private final Map<T, class_2960> byValue = new java.util.IdentityHashMap<>();

        /** defaultId may be null: then getOrDefault gives null for a missing id. */
        public Simple(class_2960 key, class_2960 defaultId) {
            this.key = key;
            this.defaultId = defaultId;
        }

        @Override
        public synchronized void add(class_2960 id, T value) {
            if (id == null || value == null)
                throw new IllegalArgumentException("Registry " + key + ": null id or value (" + id + ")");
            if (byId.containsKey(id))
                throw new IllegalStateException("Registry " + key + ": id " + id + " is already registered");
            if (byValue.containsKey(value))
                throw new IllegalStateException("Registry " + key + ": value for " + id + " is already registered as " + byValue.get(value));
            byId.put(id, value);
            byValue.put(value, id);
        }

        @Override
        public synchronized T get(class_2960 id) {
            return id == null ? null : byId.get(id);
        }

        @Override
        public synchronized T getOrDefault(class_2960 id) {
            T value = get(id);
            return value != null || defaultId == null ? value : byId.get(defaultId);
        }

        @Override
        public synchronized class_2960 getId(T value) {
            return value == null ? null : byValue.get(value);
        }

        @Override
        public synchronized boolean containsId(class_2960 id) { return byId.containsKey(id); }

        @Override
        public synchronized Set<class_2960> keySet() { return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(byId.keySet())); }

        @Override
        public synchronized Set<Map.Entry<class_2960, T>> entries() {
            return Collections.unmodifiableMap(new LinkedHashMap<>(byId)).entrySet();
        }

        @Override
        public synchronized int size() { return byId.size(); }

        @Override
        public class_2960 getKey() { return key; }

        @Override
        public class_2960 getDefaultId() { return defaultId; }

        @Override
        public synchronized java.util.Iterator<T> iterator() {
            List<T> values = new ArrayList<>(byId.values());
            return Collections.unmodifiableList(values).iterator();
        }

        @Override
        public String toString() { return "Registry[" + key + ", " + size() + " entries]"; }
    }
}
