// Stand-in for Minecraft 1.21.1 net.minecraft.text.MutableText.
package net.minecraft;

import java.util.function.*;

public class class_5250 implements class_2561 {
    public class_5250 method_10852(class_2561 p0) { return null; }
    public class_5250 method_27694(UnaryOperator<class_2583> p0) { return null; }
}
