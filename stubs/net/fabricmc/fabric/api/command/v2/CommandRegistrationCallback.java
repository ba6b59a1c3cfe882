// Stand-in for Fabric API net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback: listeners add commands to the dispatcher.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.*;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

public interface CommandRegistrationCallback {
    /** The host fires this once its dispatcher exists: EVENT.invoker().register(dispatcher, access, environment). */
    Event<CommandRegistrationCallback> EVENT = EventFactory.createArrayBacked(CommandRegistrationCallback.class,
            listeners -> (dispatcher, registryAccess, environment) -> {
                for (CommandRegistrationCallback listener : listeners)
                    listener.register(dispatcher, registryAccess, environment);
            });

    void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment);
}
