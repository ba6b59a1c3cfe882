// Stand-in for Minecraft 1.21.1 net.minecraft.state.property.IntProperty.
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
    private class_2758(String name, java.util.List<Integer> values) {
        super(name, values);
    }

    public static class_2758 method_11867(String name, int min, int max) {
        return new class_2758(name, java.util.stream.IntStream.rangeClosed(min, max).boxed().toList());
    }
}
