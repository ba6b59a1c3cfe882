// Stand-in for Minecraft 1.21.1 net.minecraft.state.State.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

/**
 * One combination of property values of an owner (a block). States are made once by the owner's
 * state manager; {@code with} returns the sibling state that differs in one value.
 */
public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> entries;
    /** All states of the same owner by their values; filled in by the state manager. */
    Map<Map<class_2769<?>, Comparable<?>>, S> siblings = Map.of();

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.owner = owner;
        this.entries = entries;
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + ownerName());
        }
        @SuppressWarnings("unchecked") T typed = (T) value;
        return typed;
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        Comparable<?> current = entries.get(property);
        if (current == null) {
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " as it does not exist in " + ownerName());
        }
        if (!property.getValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value + " on " + ownerName()
                    + ", it is not an allowed value");
        }
        if (current.equals(value)) {
            @SuppressWarnings("unchecked") S self = (S) this;
            return self;
        }
        Map<class_2769<?>, Comparable<?>> wanted = new HashMap<>(entries);
        wanted.put(property, value);
        S state = siblings.get(wanted);
        if (state == null) {
            throw new IllegalStateException("No state of " + ownerName() + " has " + wanted);
        }
        return state;
    }

    protected String ownerName() { return String.valueOf(owner); }

    /**
     * States here are equal by owner and values; the game's states keep identity equality and
     * hashing.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof class_2688<?, ?> state && owner == state.owner && entries.equals(state.entries);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(owner) * 31 + entries.hashCode();
    }

    /** For example {@code spygame:statue_stand[facing=north,statue_placed=true,statue_type=1]}. */
    @Override
    public String toString() {
        if (entries.isEmpty()) {
            return ownerName();
        }
        StringJoiner joiner = new StringJoiner(",", ownerName() + "[", "]");
        entries.forEach((property, value) -> joiner.add(property.getName() + "=" + valueText(property, value)));
        return joiner.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueText(class_2769<T> property, Comparable<?> value) {
        return property.name((T) value);
    }
}
