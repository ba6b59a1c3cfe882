// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.RotationAxis.
package net.minecraft;

import org.joml.*;

/** A rotation axis that makes quaternions for an angle. */
@FunctionalInterface
public interface class_7833 {
    /** POSITIVE_X */
    class_7833 field_40714 = radians -> new Quaternionf().rotationX(radians);
    /** POSITIVE_Y */
    class_7833 field_40716 = radians -> new Quaternionf().rotationY(radians);
    /** POSITIVE_Z */
    class_7833 field_40718 = radians -> new Quaternionf().rotationZ(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) { return rotation((float) java.lang.Math.toRadians(degrees)); }
}
