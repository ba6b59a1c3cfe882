// Stand-in for Fabric API net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.*;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 p0) { return null; }
}
