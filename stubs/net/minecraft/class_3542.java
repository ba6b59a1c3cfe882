// Stand-in for Minecraft 1.21.1 net.minecraft.util.StringIdentifiable.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** A value with a fixed text name, used to write it by name. */
public interface class_3542 {
    /**
     * A codec for an enum by name: a value is written as its {@code method_15434()} text and read
     * back from that text.
     *
     * @throws IllegalArgumentException (on decode) for a name no value has, or a value that is not text
     */
    static <E extends Enum<E>&class_3542> Codec<E> method_53955(Supplier<E[]> valuesSupplier) {
        E[] values = valuesSupplier.get();
        Map<String, E> byName = new HashMap<>();
        for (E value : values) {
            E previous = byName.put(value.method_15434(), value);
            if (previous != null) {
                throw new IllegalArgumentException("Name " + value.method_15434() + " is used by both " + previous + " and " + value);
            }
        }
        return Codec.of(class_3542::method_15434, plain -> {
            if (!(plain instanceof String name)) {
                throw new IllegalArgumentException("Not a name: " + plain);
            }
            E value = byName.get(name);
            if (value == null) {
                throw new IllegalArgumentException("Unknown name: " + name);
            }
            return value;
        });
    }

    String method_15434();
}
