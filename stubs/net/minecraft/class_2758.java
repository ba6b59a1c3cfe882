// Stand-in for Minecraft 1.21.1 net.minecraft.state.property.IntProperty.
package net.minecraft;

import java.util.List;
import java.util.stream.IntStream;

/** A property whose values are the whole numbers from min to max, both included. */
public class class_2758 extends class_2769<Integer> {
    private class_2758(String name, List<Integer> values) {
        super(name, values);
    }

    public static class_2758 method_11867(String name, int min, int max) {
        if (max < min) {
            throw new IllegalArgumentException("Property " + name + ": max " + max + " is below min " + min);
        }
        return new class_2758(name, IntStream.rangeClosed(min, max).boxed().toList());
    }
}
