// Stand-in for Minecraft 1.21.1 net.minecraft.entity.player.PlayerInventory.
package net.minecraft;

public class class_1661 {
    public class_1799 method_5438(int p0) { return null; }
    public void method_5447(int p0, class_1799 p1) { }
    public void method_5448() { }
    public boolean method_7367(int p0, class_1799 p1) { return false; }
}
