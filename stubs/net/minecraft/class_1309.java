// Stand-in for Minecraft 1.21.1 net.minecraft.entity.LivingEntity: body and head rotation, attributes, a brain,
// and movement by velocity each tick with ground friction.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public final class_8080 field_42108 = new class_8080();
    public float field_6220;
    public float field_6241;
    public float field_6283;
    private class_4095<?> brain;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    public void method_5652(class_2487 nbt) { }

    public void method_5749(class_2487 nbt) { }

    protected void method_5693(class_2945.class_9222 builder) { }

    /** The brain is built from the profile on first use, once the subclass is fully constructed. */
    public class_4095<?> method_18868() {
        if (brain == null)
            brain = method_28306().build(this);
        return brain;
    }

    protected class_4095.class_5303<?> method_28306() {
        return new class_4095.class_5303<>(java.util.List.of(), java.util.List.of());
    }

    public double method_45325(class_6880<class_1320> attribute) {
        class_5132 defaults = net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.get(method_5864());
        return defaults != null && defaults.has(attribute) ? defaults.getValue(attribute) : attribute.value().defaultValue();
    }

    public float method_6032() {
        return method_6063();
    }

    public float method_6063() {
        return (float) method_45325(class_5134.field_23716);
    }

    public class_1799 method_5998(class_1268 hand) {
        return class_1799.field_8037;
    }

    @Override
    public float method_5791() { return field_6241; }

    @Override
    public float method_43078() { return field_6283; }

    @Override
    public void method_36456(float yaw) {
        super.method_36456(yaw);
    }

    @Override
    public void method_5847(float headYaw) { field_6241 = headYaw; }

    @Override
    public void method_5636(float bodyYaw) { field_6283 = bodyYaw; }

    public void method_6043() { }

    protected void method_6087(class_1297 entity) { }

    @Override
    public void method_5773() {
        super.method_5773();
        method_6007();
    }

    /** Moves by the current velocity (every tick, even when it is zero), then lets ground friction slow it, as Minecraft's travel does. */
    public void method_6007() {
        field_6220 = field_6283;
        class_243 v = method_18798();
        if (!method_5787())
            return;
        method_5784(class_1313.field_6308, v);
        double fx = v.field_1352 * 0.546, fz = v.field_1350 * 0.546;
        method_18800(Math.abs(fx) < 0.003 ? 0 : fx, 0, Math.abs(fz) < 0.003 ? 0 : fz);
    }
}
