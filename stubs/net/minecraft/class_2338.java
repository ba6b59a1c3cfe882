// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.BlockPos.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338 method_10067() { return null; }
    public class_2338 method_10072() { return null; }
    public class_2338 method_10078() { return null; }
    public class_2338 method_10084() { return null; }
    public class_2338 method_10095() { return null; }
    public class_243 method_46558() { return null; }
}
