// Stand-in for Minecraft 1.21.1 net.minecraft.client.option.SimpleOption.
package net.minecraft;

import java.util.function.Predicate;

/** One client option: a key, a default value, a validity check and the current value. */
public final class class_7172<T> {
    private final String key;
    private final T defaultValue;
    private final Predicate<T> validator;
    private T value;

    public class_7172(String key, T defaultValue, Predicate<T> validator) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.validator = validator;
        this.value = defaultValue;
    }

    /** setValue: an invalid value is reported and the default is used instead. */
    public void method_41748(T value) {
        if (value == null || !validator.test(value)) {
            System.out.println("Illegal option value " + value + " for " + key);
            this.value = defaultValue;
        } else {
            this.value = value;
        }
    }

    /** getValue */
    public T method_41753() { return value; }

    public String getKey() { return key; }

    @Override
    public String toString() { return key + "=" + value; }
}
