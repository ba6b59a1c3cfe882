// Stand-in for Minecraft 1.21.1 net.minecraft.text.Style.
package net.minecraft;

public class class_2583 {
    public class_2583 method_10977(class_124 p0) { return null; }
    public class_2583 method_10982(Boolean p0) { return null; }
}
