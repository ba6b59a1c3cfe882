// Stand-in for Minecraft 1.21.1 net.minecraft.state.property.DirectionProperty.
package net.minecraft;

public class class_2753 extends class_2769<class_2350> {
    public class_2753(String name, java.util.List<class_2350> values) {
        super(name, values);
    }
}
