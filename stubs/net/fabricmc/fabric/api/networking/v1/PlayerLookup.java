// Stand-in for Fabric API PlayerLookup.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

import java.util.Collection;

public final class PlayerLookup {
    /** The players in a server world. */
    public static Collection<class_3222> world(class_3218 world) {
        return world.method_18456();
    }
}
