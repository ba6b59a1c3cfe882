// Stand-in for Fabric API net.fabricmc.fabric.api.networking.v1.PlayerLookup.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.*;

public final class PlayerLookup {
    public static Collection<class_3222> world(class_3218 p0) { return null; }
}
