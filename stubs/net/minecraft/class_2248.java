// Stand-in for Minecraft 1.21.1 net.minecraft.block.Block.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 implements class_1935 {
    public class_1792 method_8389() {
        return null;
    }

    protected MapCodec<? extends class_2248> method_53969() {
        return null;
    }

    protected final class_2689<class_2248,class_2680> field_10647 = null;
    public static class_265 method_9541(double p0, double p1, double p2, double p3, double p4, double p5) { return null; }
    protected void method_9590(class_2680 p0) { }
    protected void method_9515(class_2689.class_2690<class_2248,class_2680> p0) { }
}
