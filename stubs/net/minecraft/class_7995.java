// Stand-in for Minecraft 1.21.1 net.minecraft.util.function.ValueLists.
package net.minecraft;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

/** Lookups from a value's numeric id back to the value. */
public class class_7995 {
    /**
     * A lookup for values whose ids run from 0 to n-1 with none missing or twice. An id outside
     * that range is handled as the given rule says.
     *
     * @throws IllegalArgumentException if the ids are not exactly 0 to n-1
     */
    public static <T> IntFunction<T> method_47914(ToIntFunction<T> idGetter, T[] values, class_7995.class_7996 outOfBounds) {
        if (values.length == 0) {
            throw new IllegalArgumentException("No values to look up");
        }
        Object[] byId = new Object[values.length];
        for (T value : values) {
            int id = idGetter.applyAsInt(value);
            if (id < 0 || id >= values.length) {
                throw new IllegalArgumentException("Id " + id + " of " + value + " is outside 0.." + (values.length - 1));
            }
            if (byId[id] != null) {
                throw new IllegalArgumentException("Id " + id + " is used by both " + byId[id] + " and " + value);
            }
            byId[id] = value;
        }
        int size = byId.length;
        return id -> {
            int index = switch (outOfBounds) {
                case field_41664 -> id >= 0 && id < size ? id : 0;
                case field_41665 -> Math.floorMod(id, size);
                case field_41666 -> Math.max(0, Math.min(size - 1, id));
            };
            @SuppressWarnings("unchecked") T value = (T) byId[index];
            return value;
        };
    }

    /** What an id outside 0..n-1 gives. */
    public enum class_7996 {
        /** The value with id 0. */
        field_41664,
        /** The id wrapped round modulo n. */
        field_41665,
        /** The nearest end: id 0 below, id n-1 above. */
        field_41666;
    }
}
