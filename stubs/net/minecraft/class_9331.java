// Stand-in for Minecraft 1.21.1 net.minecraft.component.ComponentType.
package net.minecraft;

import com.mojang.serialization.*;

/** A data component type: a key for one kind of value on item stacks, with its codecs. */
public interface class_9331<T> {
    /** builder */
    static <T> class_9331.class_9332<T> method_57873() { return new class_9332<>(); }

    /** The persistent codec, or null for a transient component. */
    Codec<T> getCodec();

    /** The network codec, or null when none was given. */
    class_9139<? super class_9129, T> getPacketCodec();

    /** Builder */
    public static class class_9332<T> {
        private Codec<T> codec;
        private class_9139<? super class_9129, T> packetCodec;

        /** build */
        public class_9331<T> method_57880() {
            Codec<T> builtCodec = codec;
            class_9139<? super class_9129, T> builtPacketCodec = packetCodec;
            return new class_9331<T>() {
                public Codec<T> getCodec() { return builtCodec; }
                public class_9139<? super class_9129, T> getPacketCodec() { return builtPacketCodec; }
                @Override public String toString() {
                    class_2960 id = class_7923.field_49658 == null ? null : class_7923.field_49658.getId(this);
                    return id != null ? id.toString() : "unregistered_component@" + Integer.toHexString(hashCode());
                }
            };
        }

        /** codec */
        public class_9331.class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        /** packetCodec */
        public class_9331.class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) {
            this.packetCodec = packetCodec;
            return this;
        }
    }
}
