// Stand-in for Minecraft 1.21.1 net.minecraft.entity.attribute.DefaultAttributeContainer.
package net.minecraft;

public class class_5132 {

    public static class class_5133 {
        public class_5132.class_5133 method_26868(class_6880<class_1320> p0, double p1) { return null; }
    }
}
