// Stand-in for Minecraft 1.21.1 net.minecraft.state.property.Properties.
package net.minecraft;

import java.util.Arrays;

/** Shared block state properties. */
public class class_2741 {
    /** "facing" over the four horizontal directions (those that move along x or z). */
    public static final class_2753 field_12481 = new class_2753("facing",
            Arrays.stream(class_2350.values()).filter(d -> d.getOffsetX() != 0 || d.getOffsetZ() != 0).toList());
}
