// Stand-in for Minecraft 1.21.1 net.minecraft.state.State.
package net.minecraft;

public abstract class class_2688<O, S> {
    public <T extends Comparable<T>> T method_11654(class_2769<T> p0) { return null; }
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> p0, V p1) { return null; }
}
