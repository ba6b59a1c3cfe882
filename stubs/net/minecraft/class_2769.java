// Stand-in for Minecraft 1.21.1 net.minecraft.state.property.Property.
package net.minecraft;

import java.util.List;
import java.util.Optional;

/** A named block state property with a fixed, ordered list of allowed values. */
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("A property needs a name");
        }
        if (values.isEmpty()) {
            throw new IllegalArgumentException("Property " + name + " has no values");
        }
        this.name = name;
        this.values = List.copyOf(values);
    }

    public String getName() { return name; }

    public List<T> getValues() { return values; }

    /** The text form of a value, as written in a state like {@code [statue_type=2]}. */
    public String name(T value) { return String.valueOf(value); }

    /** The allowed value whose text form is {@code text}; empty if there is none. */
    public Optional<T> parse(String text) {
        for (T value : values) {
            if (name(value).equals(text)) {
                return Optional.of(value);
            }
        }
        return Optional.empty();
    }

    @Override
    public String toString() {
        return name + values.stream().map(this::name).toList();
    }
}
