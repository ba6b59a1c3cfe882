// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.task.MultiTickTask: a brain task that starts when its
// conditions hold, runs for some ticks and then stops.
package net.minecraft;

/**
 * Life cycle, driven by the brain with its own tick count as the time:
 * <ul>
 * <li>{@link #tryStarting}: when stopped, the required memory states and {@link #method_18919} (shouldRun) are
 * checked once; if both hold the task is running, its end time is now + {@link #runTime}, and {@link #run} is
 * called.</li>
 * <li>{@link #update}: every tick while running, including the tick it started: when the end time is reached or
 * {@link #shouldKeepRunning} says no, the task stops ({@link #finishRunning}); otherwise {@link #keepRunning}.</li>
 * </ul>
 * So a task with run time N started at tick T is kept running on ticks T..T+N-1 and stops on tick T+N; a task that
 * does not keep running stops on the tick it started.
 */
public abstract class class_4097<E extends class_1309> {
    /** Run time meaning "no time limit". */
    public static final long NO_LIMIT = Long.MAX_VALUE;

    private boolean running;
    private long endTime;

    /** Starts the task if it is stopped and its conditions hold; returns whether it is running afterwards. */
    public final boolean tryStarting(class_3218 world, E entity, long time) {
        if (running || !hasRequiredMemoryState(entity) || !method_18919(world, entity))
            return false;
        running = true;
        long runTime = Math.max(0, runTime(entity));
        endTime = runTime == NO_LIMIT ? NO_LIMIT : time + runTime;
        run(world, entity, time);
        return running;
    }

    /** One tick of a running task: stop when its time is up or it should not keep running, else keep running. */
    public final void update(class_3218 world, E entity, long time) {
        if (!running)
            return;
        if (time >= endTime || !shouldKeepRunning(world, entity, time))
            stopRunning(world, entity, time);
        else
            keepRunning(world, entity, time);
    }

    /** Stops a running task. */
    public final void stopRunning(class_3218 world, E entity, long time) {
        if (!running)
            return;
        running = false;
        finishRunning(world, entity, time);
    }

    public final boolean isRunning() {
        return running;
    }

    /** Whether the entity's memories are in the states this task needs. */
    protected boolean hasRequiredMemoryState(E entity) {
        return true;
    }

    /** shouldRun: extra start condition. */
    protected boolean method_18919(class_3218 world, E entity) {
        return true;
    }

    /** Ticks to run, chosen when the task starts. */
    protected long runTime(E entity) {
        return NO_LIMIT;
    }

    protected void run(class_3218 world, E entity, long time) { }

    protected boolean shouldKeepRunning(class_3218 world, E entity, long time) {
        return false;
    }

    protected void keepRunning(class_3218 world, E entity, long time) { }

    protected void finishRunning(class_3218 world, E entity, long time) { }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
