// Stand-in for Mojang's DataFixerUpper Codec: turns a value into a plain value (Integer, String, ...) and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = of(value -> value, plain -> {
        if (plain instanceof Number number) {
            return number.intValue();
        }
        throw new IllegalArgumentException("Not a number: " + plain);
    });

    Object encode(A value);

    /**
     * @throws IllegalArgumentException when the plain value does not stand for any A
     */
    A decode(Object plain);

    static <A> Codec<A> of(Function<? super A, ?> encoder, Function<Object, ? extends A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(Object plain) {
                return decoder.apply(plain);
            }
        };
    }
}
