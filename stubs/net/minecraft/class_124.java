// Stand-in for Minecraft 1.21.1 net.minecraft.util.Formatting.
package net.minecraft;

public enum class_124 implements class_3542 {
    field_1058("dark_blue"), field_1068("white");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    public String method_15434() {
        return name;
    }
}
