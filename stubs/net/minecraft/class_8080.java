// Stand-in for Minecraft 1.21.1 net.minecraft.entity.LimbAnimator: the walking limb swing speed.
package net.minecraft;

public class class_8080 {
    private float speed;

    public void method_48567(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }
}
