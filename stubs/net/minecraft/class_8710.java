// Stand-in for Minecraft 1.21.1 net.minecraft.network.packet.CustomPayload.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public interface class_8710 {
    class_8710.class_9154<? extends class_8710> method_56479();

    record class_9154<T extends class_8710>(class_2960 id) {
    }

    record class_9155<B extends ByteBuf, T extends class_8710>(class_9154<T> id, class_9139<B, T> codec) {
    }
}
