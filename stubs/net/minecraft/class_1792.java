// Stand-in for Minecraft 1.21.1 net.minecraft.item.Item.
package net.minecraft;

public class class_1792 implements class_1935 {
    public class_1792(class_1792.class_1793 p0) { }

    public class_1792 method_8389() {
        return this;
    }
    public class_1271<class_1799> method_7836(class_1937 p0, class_1657 p1, class_1268 p2) { return null; }
    public class_2561 method_7864(class_1799 p0) { return null; }

    public static class class_1793 {
        public class_1793() { }
        public <T> class_1792.class_1793 method_57349(class_9331<T> p0, T p1) { return null; }
        public class_1792.class_1793 method_7889(int p0) { return null; }
    }
}
