// Stand-in for Minecraft 1.21.1 net.minecraft.component.ComponentType.
package net.minecraft;

import com.mojang.serialization.*;

public interface class_9331<T> {
    static <T> class_9331.class_9332<T> method_57873() { return null; }

    public static class class_9332<T> {
        public class_9331<T> method_57880() { return null; }
        public class_9331.class_9332<T> method_57881(Codec<T> p0) { return null; }
        public class_9331.class_9332<T> method_57882(class_9139<? super class_9129,T> p0) { return null; }
    }
}
