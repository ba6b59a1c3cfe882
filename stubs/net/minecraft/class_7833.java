// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.RotationAxis.
package net.minecraft;

import org.joml.*;

public interface class_7833 {
    class_7833 field_40714 = null;
    class_7833 field_40716 = null;
    default Quaternionf rotationDegrees(float p0) { return null; }
}
