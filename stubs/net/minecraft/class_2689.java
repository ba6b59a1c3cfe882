// Stand-in for Minecraft 1.21.1 net.minecraft.state.StateManager.
package net.minecraft;

public class class_2689<O, S extends class_2688<O,S>> {
    public S method_11664() { return null; }

    public static class class_2690<O, S extends class_2688<O,S>> {
        public class_2689.class_2690<O,S> method_11667(class_2769<?>... p0) { return null; }
    }
}
