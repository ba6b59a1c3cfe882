// Stand-in for Minecraft 1.21.1 net.minecraft.client.model.ModelTransform.
package net.minecraft;

/** A part's pivot (in 1/16 block units) and rotation (radians). */
public final class class_5603 {
    public final float pivotX, pivotY, pivotZ, pitch, yaw, roll;

    public class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
        this.pivotX = pivotX; this.pivotY = pivotY; this.pivotZ = pivotZ;
        this.pitch = pitch; this.yaw = yaw; this.roll = roll;
    }

    /** pivot: a transform that only moves the part. */
    public static class_5603 method_32090(float x, float y, float z) { return new class_5603(x, y, z, 0, 0, 0); }
}
