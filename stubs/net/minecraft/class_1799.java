// Stand-in for Minecraft 1.21.1 net.minecraft.item.ItemStack.
package net.minecraft;

public final class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = null;
    public class_1799(class_1935 p0, int p1) { }
    public <T> T method_57379(class_9331<? super T> p0, T p1) { return null; }
    public <T> T method_57824(class_9331<? extends T> p0) { return null; }
    public boolean method_57826(class_9331<?> p0) { return false; }
}
