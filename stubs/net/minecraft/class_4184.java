// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.Camera.
package net.minecraft;

/**
 * Where the frame is seen from: the focused entity's eyes in first person, 4 blocks behind them
 * (third person back) or in front of them looking back (third person front).
 */
public class class_4184 {
    private class_1297 focusedEntity;
    private boolean thirdPerson;
    private double x, y, z;
    private float yaw;

    public class_4184() { }

    /** Places the camera for this frame. */
    public void update(class_1297 focused, boolean thirdPerson, boolean inverseView, float tickDelta) {
        this.focusedEntity = focused;
        this.thirdPerson = thirdPerson;
        class_243 eye = focused.method_5836(tickDelta);
        yaw = focused.method_36454() + (inverseView ? 180.0F : 0.0F);
        x = eye.field_1352; y = eye.field_1351; z = eye.field_1350;
        if (thirdPerson) {
            class_243 look = focused.method_5828(tickDelta);
            double distance = inverseView ? 4.0 : -4.0;
            x += look.field_1352 * distance; y += look.field_1351 * distance; z += look.field_1350 * distance;
        }
    }

    /** getYaw */
    public float method_19330() { return yaw; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public class_1297 getFocusedEntity() { return focusedEntity; }
    public boolean isThirdPerson() { return thirdPerson; }

    public double squaredDistanceTo(class_1297 entity) {
        double dx = entity.method_23317() - x, dy = entity.method_23318() - y, dz = entity.method_23321() - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
