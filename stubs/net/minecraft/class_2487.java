// Stand-in for Minecraft 1.21.1 net.minecraft.nbt.NbtCompound.
package net.minecraft;

public class class_2487 {
    public void method_10548(String p0, float p1) { }
    public int method_10550(String p0) { return 0; }
    public void method_10556(String p0, boolean p1) { }
    public void method_10569(String p0, int p1) { }
    public boolean method_10577(String p0) { return false; }
    public float method_10583(String p0) { return 0.0f; }
}
