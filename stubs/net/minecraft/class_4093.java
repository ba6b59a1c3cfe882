// Stand-in for Minecraft 1.21.1 net.minecraft.util.thread.ReentrantThreadExecutor. Server and client share one
// thread here and payloads are only handled during their side's tick, so a task runs at once.
package net.minecraft;

public abstract class class_4093<R extends Runnable> implements java.util.concurrent.Executor {
    public void execute(Runnable task) {
        task.run();
    }
}
