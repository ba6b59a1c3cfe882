// Stand-in for Minecraft 1.21.1 net.minecraft.server.PlayerManager: the players on the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Name lookup is case-sensitive, unlike Minecraft's.
 */
public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14566(String name) {
        for (class_3222 p : players)
            if (p.method_5820().equals(name))
                return p;
        return null;
    }
}
