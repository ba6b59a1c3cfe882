// Stand-in for Fabric API net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents: called at the end of each client tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

public final class ClientTickEvents {
    private ClientTickEvents() { }

    /** The host's client tick ends with END_CLIENT_TICK.invoker().onEndTick(client). */
    public static final Event<ClientTickEvents.EndTick> END_CLIENT_TICK = EventFactory.createArrayBacked(EndTick.class,
            listeners -> client -> {
                for (EndTick listener : listeners)
                    listener.onEndTick(client);
            });

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(class_310 client);
    }
}
