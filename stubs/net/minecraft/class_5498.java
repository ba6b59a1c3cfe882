// Stand-in for Minecraft 1.21.1 net.minecraft.client.option.Perspective.
package net.minecraft;

public enum class_5498 {
    field_26664, field_26665;
    public boolean method_31034() { return false; }
}
