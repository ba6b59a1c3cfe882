// Stand-in for Minecraft 1.21.1 net.minecraft.block.BlockWithEntity.
package net.minecraft;

import com.mojang.serialization.*;
import java.util.function.*;

public abstract class class_2237 extends class_2248 implements class_2343 {
    protected class_2237(class_4970.class_2251 p0) { }
    protected static <E extends class_2586, A extends class_2586> class_5558<A> method_31618(class_2591<A> p0, class_2591<E> p1, class_5558<? super E> p2) { return null; }
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_4970.class_2251,B> p0) { return null; }
}
