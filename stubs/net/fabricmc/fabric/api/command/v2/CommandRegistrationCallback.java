// Stand-in for Fabric API net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.*;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = null;
    void register(CommandDispatcher<class_2168> p0, class_7157 p1, class_2170.class_5364 p2);
}
