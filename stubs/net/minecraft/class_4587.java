// Stand-in for Minecraft 1.21.1 net.minecraft.client.util.math.MatrixStack.
package net.minecraft;

import java.util.*;
import org.joml.*;

/** A stack of position matrices; push copies the top, pop drops it (the base entry can't be popped). */
public class class_4587 {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new Matrix4f()); }

    /** push */
    public void method_22903() { stack.push(new Matrix4f(stack.peek())); }

    /** pop */
    public void method_22909() {
        if (stack.size() == 1) throw new IllegalStateException("matrix stack pop without a matching push");
        stack.pop();
    }

    /** translate */
    public void method_46416(float x, float y, float z) { stack.peek().translate(x, y, z); }

    /** translate (double) */
    public void method_22904(double x, double y, double z) { method_46416((float) x, (float) y, (float) z); }

    /** scale */
    public void method_22905(float x, float y, float z) { stack.peek().scale(x, y, z); }

    /** multiply: rotates by the quaternion. */
    public void method_22907(Quaternionf rotation) { stack.peek().rotate(rotation); }

    /** Number of entries, 1 when every push has been popped. */
    public int depth() { return stack.size(); }
}
