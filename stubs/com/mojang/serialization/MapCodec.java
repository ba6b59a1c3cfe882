// Stand-in for Mojang's DataFixerUpper MapCodec: reads a value from named fields and writes it back to them.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public abstract class MapCodec<A> {
    public abstract A decode(Map<String, Object> fields);

    public abstract Map<String, Object> encode(A value);

    public static <A> MapCodec<A> of(Function<Map<String, Object>, ? extends A> decoder, Function<? super A, Map<String, Object>> encoder) {
        return new MapCodec<>() {
            @Override
            public A decode(Map<String, Object> fields) {
                return decoder.apply(fields);
            }

            @Override
            public Map<String, Object> encode(A value) {
                return encoder.apply(value);
            }
        };
    }

}
