// Stand-in for Minecraft 1.21.1 net.minecraft.client.util.math.MatrixStack.
package net.minecraft;

import org.joml.*;

public class class_4587 {
    public void method_22903() { }
    public void method_22907(Quaternionf p0) { }
    public void method_22909() { }
    public void method_46416(float p0, float p1, float p2) { }
}
