// Stand-in for Minecraft 1.21.1 net.minecraft.entity.LivingEntity.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    public void method_5652(class_2487 nbt) { }
    public void method_5749(class_2487 nbt) { }
    protected void method_5693(class_2945.class_9222 builder) { }
    public final class_8080 field_42108 = null;
    public float field_6220;
    public float field_6241;
    public float field_6283;
    public class_4095<?> method_18868() { return null; }
    public class_1799 method_5998(class_1268 p0) { return null; }
    protected class_4095.class_5303<?> method_28306() { return null; }
    public void method_6043() { }
    protected void method_6087(class_1297 p0) { }
}
