// Stand-in for Minecraft 1.21.1 net.minecraft.state.property.DirectionProperty.
package net.minecraft;

import java.util.List;

/** A property whose values are directions, written by their names (north, east, ...). */
public class class_2753 extends class_2769<class_2350> {
    public class_2753(String name, List<class_2350> values) {
        super(name, values);
    }

    @Override
    public String name(class_2350 value) {
        return value.method_15434();
    }
}
