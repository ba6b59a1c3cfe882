// Stand-in for Fabric API net.fabricmc.fabric.api.event.EventFactory: builds array-backed events.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.function.*;

public final class EventFactory {
    private EventFactory() { }

    /**
     * An event whose listeners are kept in an array of type; the invoker is whatever invokerFactory builds from
     * the current array, rebuilt on each register (so with no listeners it gets an empty array).
     */
    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        return new ArrayBacked<>(type, invokerFactory);
    }

    private static final class ArrayBacked<T> extends Event<T> {
        private final Function<T[], T> invokerFactory;
        private T[] listeners;

        @SuppressWarnings("unchecked")
        ArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
            this.invokerFactory = invokerFactory;
            this.listeners = (T[]) Array.newInstance(type, 0);
            this.invoker = invokerFactory.apply(listeners);
        }

        @Override
        public synchronized void register(T listener) {
            if (listener == null)
                throw new NullPointerException("Tried to register a null listener");
            T[] more = Arrays.copyOf(listeners, listeners.length + 1);
            more[listeners.length] = listener;
            listeners = more;
            invoker = invokerFactory.apply(more);
        }
    }
}
