// Stand-in for Fabric API net.fabricmc.fabric.api.event.Event.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    public T invoker() { return null; }
    public void register(T p0) { }
}
