// Stand-in for Minecraft 1.21.1 net.minecraft.text.Text.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String p0) { return null; }
}
