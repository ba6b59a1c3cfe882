// Stand-in for Minecraft 1.21.1 net.minecraft.client.option.KeyBinding.
package net.minecraft;

public class class_304 implements Comparable<class_304> {
    public class_304(String p0, class_3675.class_307 p1, int p2, String p3) { }

    public int compareTo(class_304 other) {
        return 0;
    }
    public boolean method_1434() { return false; }
    public boolean method_1436() { return false; }
}
