// Stand-in for Fabric API net.fabricmc.fabric.api.event.EventFactory.
package net.fabricmc.fabric.api.event;

import java.util.function.*;

public final class EventFactory {
    public static <T> Event<T> createArrayBacked(Class<? super T> p0, Function<T[],T> p1) { return null; }
}
