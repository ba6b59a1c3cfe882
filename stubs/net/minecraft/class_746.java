// Stand-in for Minecraft 1.21.1 net.minecraft.client.network.ClientPlayerEntity: the client's own player. Walking
// input becomes velocity; the position is sent to the server after each tick.
package net.minecraft;

public class class_746 extends class_742 {
    public class_744 field_3913 = new class_744();
    private float forward, strafe;

    public class_746(class_638 world, String name) {
        super(world, name);
    }

    @Override
    public boolean isMainPlayer() { return true; }

    /** Host: walking input, -1..1 forward and sideways (positive = left), held until changed. */
    public void setWalkInput(float forward, float strafe) {
        this.forward = forward;
        this.strafe = strafe;
    }

    @Override
    public void method_6007() {
        if (forward != 0 || strafe != 0) {
            double speed = 0.2;
            double rad = Math.toRadians(method_36454());
            double sin = Math.sin(rad), cos = Math.cos(rad);
            double vx = (strafe * cos - forward * sin) * speed;
            double vz = (forward * cos + strafe * sin) * speed;
            method_18800(vx, method_18798().field_1351, vz);
        }
        super.method_6007();
    }

    @Override
    public void method_5842() {
        super.method_5842();
    }
}
