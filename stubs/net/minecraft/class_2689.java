// Stand-in for Minecraft 1.21.1 net.minecraft.state.StateManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Every state of one owner: one per combination of its properties' values. */
public class class_2689<O, S extends class_2688<O,S>> {
    /** Makes one state of an owner from its property values. */
    public interface Factory<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> entries);
    }

    private final O owner;
    private final Map<String, class_2769<?>> properties;
    private final List<S> states;

    private class_2689(O owner, Factory<O, S> factory, Collection<class_2769<?>> added) {
        this.owner = owner;
        List<class_2769<?>> sorted = new ArrayList<>(added);
        sorted.sort(Comparator.comparing(class_2769::getName));
        Map<String, class_2769<?>> byName = new LinkedHashMap<>();
        sorted.forEach(property -> byName.put(property.getName(), property));
        this.properties = Collections.unmodifiableMap(byName);

        List<Map<class_2769<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (class_2769<?> property : sorted) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combination : combinations) {
                for (Comparable<?> value : property.getValues()) {
                    Map<class_2769<?>, Comparable<?>> extended = new LinkedHashMap<>(combination);
                    extended.put(property, value);
                    next.add(extended);
                }
            }
            combinations = next;
        }
        List<S> made = new ArrayList<>();
        Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();
        for (Map<class_2769<?>, Comparable<?>> combination : combinations) {
            Map<class_2769<?>, Comparable<?>> entries = Collections.unmodifiableMap(combination);
            S state = factory.create(owner, entries);
            made.add(state);
            table.put(entries, state);
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> siblings = Collections.unmodifiableMap(table);
        made.forEach(state -> state.siblings = siblings);
        this.states = List.copyOf(made);
    }

    /** The first state: every property at its first value (the owner picks its own default). */
    public S method_11664() { return states.get(0); }

    /** The property with this name, or null. */
    public class_2769<?> getProperty(String name) { return properties.get(name); }

    /** Collects the properties of an owner while it is being made. */
    public static class class_2690<O, S extends class_2688<O,S>> {
        private final O owner;
        private final Map<String, class_2769<?>> added = new LinkedHashMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2689.class_2690<O,S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> property : properties) {
                // Re-adding the same property object passes, and names and value counts go
                // unchecked; the game throws on any repeated name, on fewer than two values and on
                // names outside lowercase letters, digits and underscore.
                class_2769<?> known = added.get(property.getName());
                if (known != null && known != property) {
                    throw new IllegalArgumentException("Two properties are named " + property.getName() + " in " + owner);
                }
                added.put(property.getName(), property);
            }
            return this;
        }

        /**
         * Takes only the factory; the game's build also takes a function giving an owner's default
         * state.
         */
        public class_2689<O,S> build(Factory<O, S> factory) {
            return new class_2689<>(owner, factory, added.values());
        }
    }
}
