// Stand-in for Minecraft 1.21.1 net.minecraft.util.thread.ReentrantThreadExecutor.
package net.minecraft;

public abstract class class_4093<R extends Runnable> implements java.util.concurrent.Executor {
    public void execute(Runnable p0) { }
}
