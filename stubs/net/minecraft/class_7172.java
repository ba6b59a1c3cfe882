// Stand-in for Minecraft 1.21.1 net.minecraft.client.option.SimpleOption.
package net.minecraft;

public final class class_7172<T> {
    public void method_41748(T p0) { }
    public T method_41753() { return null; }
}
