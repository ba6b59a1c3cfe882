// Stand-in for Minecraft 1.21.1 net.minecraft.network.codec.PacketCodecs: the primitive codecs the payloads are built from.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public interface class_9135 {
    class_9139<ByteBuf, Boolean> field_48547 = class_9139.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    class_9139<ByteBuf, Float> field_48552 = class_9139.of(ByteBuf::writeFloat, ByteBuf::readFloat);
    class_9139<ByteBuf, Double> field_48553 = class_9139.of(ByteBuf::writeDouble, ByteBuf::readDouble);
    class_9139<ByteBuf, Integer> field_49675 = class_9139.of(ByteBuf::writeInt, ByteBuf::readInt);
    /**
     * Writes the length as a four-byte int, unlike Minecraft's string codec, which writes a VarInt
     * and limits the length.
     */
    class_9139<ByteBuf, String> field_48554 = class_9139.of((buf, s) -> {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }, buf -> {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });

    static <B extends ByteBuf, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> class_9139.of((buf, list) -> {
            // The size is a four-byte int here; Minecraft writes a VarInt.
            buf.writeInt(list.size());
            for (V v : list)
                codec.encode(buf, v);
        }, buf -> {
            int size = buf.readInt();
            List<V> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++)
                list.add(codec.decode(buf));
            return list;
        });
    }

    static <T> class_9139<ByteBuf, T> method_56375(IntFunction<T> fromIndex, ToIntFunction<T> toIndex) {
        // The index is a four-byte int here; Minecraft writes a VarInt.
        return class_9139.of((buf, v) -> buf.writeInt(toIndex.applyAsInt(v)), buf -> fromIndex.apply(buf.readInt()));
    }
}
