// Stand-in for Minecraft 1.21.1 net.minecraft.util.StringIdentifiable.
package net.minecraft;

import com.mojang.serialization.*;
import java.util.function.*;

public interface class_3542 {
    static <E extends Enum<E>&class_3542> Codec<E> method_53955(Supplier<E[]> p0) { return null; }
    String method_15434();
}
