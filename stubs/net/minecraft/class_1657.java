// Stand-in for Minecraft 1.21.1 net.minecraft.entity.player.PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    public void method_17356(class_3414 p0, class_3419 p1, float p2, float p3) { }
    public class_1661 method_31548() { return null; }
    public class_269 method_7327() { return null; }
}
