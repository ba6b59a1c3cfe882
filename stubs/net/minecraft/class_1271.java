// Stand-in for Minecraft 1.21.1 net.minecraft.util.TypedActionResult.
package net.minecraft;

/** An action result together with a value (e.g. the stack after an item use). */
public class class_1271<T> {
    private final class_1269 result;
    private final T value;

    public class_1271(class_1269 result, T value) {
        this.result = result;
        this.value = value;
    }

    /** pass */
    public static <T> class_1271<T> method_22430(T value) { return new class_1271<>(class_1269.field_5811, value); }
    /** fail */
    public static <T> class_1271<T> method_22431(T value) { return new class_1271<>(class_1269.field_5814, value); }

    /** getResult */
    public class_1269 method_5467() { return result; }
    /** getValue */
    public T method_5466() { return value; }
    public T getValue() { return value; }

    @Override
    public String toString() { return result + " " + value; }
}
