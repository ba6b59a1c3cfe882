// Stand-in for Minecraft 1.21.1 net.minecraft.client.MinecraftClient.
package net.minecraft;

public class class_310 extends class_4093<Runnable> {
    public class_315 field_1690;
    public class_1297 field_1692;
    public class_746 field_1724;
    public class_1144 method_1483() { return null; }
    public static class_310 method_1551() { return null; }
    public class_898 method_1561() { return null; }
    public class_634 method_1562() { return null; }
}
