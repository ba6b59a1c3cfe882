// Stand-in for Minecraft 1.21.1 net.minecraft.block.entity.BlockEntityType.
package net.minecraft;

public final class class_2591<T extends class_2586> {

    public static final class class_2592<T extends class_2586> {
        public class_2591<T> build() { return null; }
        public static <T extends class_2586> class_2591.class_2592<T> method_20528(class_2591.class_5559<? extends T> p0, class_2248... p1) { return null; }
    }

    public interface class_5559<T extends class_2586> {
        T create(class_2338 p0, class_2680 p1);
    }
}
