// Stand-in for Fabric API net.fabricmc.fabric.api.event.Event: a list of listeners and one invoker that calls them.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    /** The object whose call reaches every registered listener; replaced each time a listener is added. */
    protected volatile T invoker;

    public final T invoker() { return invoker; }

    /** Adds a listener; it is called after those registered before it. */
    public abstract void register(T listener);
}
