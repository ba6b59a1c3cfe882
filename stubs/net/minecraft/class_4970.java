// Stand-in for Minecraft 1.21.1 net.minecraft.block.AbstractBlock.
package net.minecraft;

import com.mojang.serialization.*;

public abstract class class_4970 {
    protected abstract MapCodec<? extends class_2248> method_53969();
    protected class_265 method_9530(class_2680 p0, class_1922 p1, class_2338 p2, class_3726 p3) { return null; }
    protected class_2464 method_9604(class_2680 p0) { return null; }

    public static class class_2251 {
        public class_4970.class_2251 method_22488() { return null; }
        public class_4970.class_2251 method_9626(class_2498 p0) { return null; }
        public class_4970.class_2251 method_9632(float p0) { return null; }
        public static class_4970.class_2251 method_9637() { return null; }
    }

    public abstract static class class_4971 extends class_2688<class_2248,class_2680> {
        public boolean method_27852(class_2248 p0) { return false; }
    }
}
