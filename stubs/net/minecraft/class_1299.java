// Stand-in for Minecraft 1.21.1 net.minecraft.entity.EntityType.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = null;

    public static class class_1300<T extends class_1297> {
        public class_1299<T> build() { return null; }
        public class_1299.class_1300<T> method_17687(float p0, float p1) { return null; }
        public static <T extends class_1297> class_1299.class_1300<T> method_5903(class_1299.class_4049<T> p0, class_1311 p1) { return null; }
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> p0, class_1937 p1);
    }
}
