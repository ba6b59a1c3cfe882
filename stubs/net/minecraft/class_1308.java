// Stand-in for Minecraft 1.21.1 net.minecraft.entity.mob.MobEntity.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    protected final class_1355 field_6201 = null;
    public static class_5132.class_5133 method_26828() { return null; }
    public void method_5652(class_2487 p0) { }
    protected void method_5693(class_2945.class_9222 p0) { }
    public void method_5749(class_2487 p0) { }
    public class_1315 method_5943(class_5425 p0, class_1266 p1, class_3730 p2, class_1315 p3) { return null; }
    protected void method_5958() { }
    protected void method_5959() { }
}
