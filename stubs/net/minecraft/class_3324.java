// Stand-in for Minecraft 1.21.1 net.minecraft.server.PlayerManager.
package net.minecraft;

import java.util.*;

public abstract class class_3324 {
    public List<class_3222> method_14571() { return null; }
}
