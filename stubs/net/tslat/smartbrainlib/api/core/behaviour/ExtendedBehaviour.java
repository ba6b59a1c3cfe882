// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour: base of
// the library's behaviours, on the game's brain-task life cycle (class_4097).
package net.tslat.smartbrainlib.api.core.behaviour;

import com.mojang.datafixers.util.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.*;

/**
 * Starts when every memory requirement holds and method_18919 (checkExtraStartConditions) says yes; start(E) is
 * called then. Without runFor the behaviour is one-shot: it stops (stop(E)) in the same brain tick it started.
 * With runFor(f) it runs f(E) ticks, counting its start tick, calling tick(E) on each, and stops on the tick after
 * (Idle: runFor(e -> 50) holds a sequence for exactly 50 ticks). Subclasses may keep running longer or stop earlier
 * through shouldKeepRunning(E).
 */
public abstract class ExtendedBehaviour<E extends class_1309> extends class_4097<E> {
    private Function<E, Integer> runtime;

    public ExtendedBehaviour() { }

    /** Sets how many ticks the behaviour runs, drawn each time it starts. */
    public final ExtendedBehaviour<E> runFor(Function<E, Integer> runtime) {
        this.runtime = runtime;
        return this;
    }

    /** Memory (type, required state) pairs that must all hold for the behaviour to start. */
    protected abstract List<Pair<class_4140<?>, class_4141>> getMemoryRequirements();

    protected void start(E entity) { }

    protected void tick(E entity) { }

    protected void stop(E entity) { }

    /** Whether to go on running; by default a behaviour with a run time runs it out and a one-shot stops at once. */
    protected boolean shouldKeepRunning(E entity) {
        return runtime != null;
    }

    @Override
    protected boolean hasRequiredMemoryState(E entity) {
        List<Pair<class_4140<?>, class_4141>> requirements = getMemoryRequirements();
        if (requirements == null || requirements.isEmpty())
            return true;
        class_4095<?> brain = entity.method_18868();
        if (brain == null)
            return false;
        for (Pair<class_4140<?>, class_4141> requirement : requirements)
            if (!brain.isMemoryInState(requirement.getFirst(), requirement.getSecond()))
                return false;
        return true;
    }

    @Override
    protected long runTime(E entity) {
        return runtime == null ? NO_LIMIT : runtime.apply(entity);
    }

    @Override
    protected void run(class_3218 world, E entity, long time) {
        start(entity);
    }

    @Override
    protected boolean shouldKeepRunning(class_3218 world, E entity, long time) {
        return shouldKeepRunning(entity);
    }

    @Override
    protected void keepRunning(class_3218 world, E entity, long time) {
        tick(entity);
    }

    @Override
    protected void finishRunning(class_3218 world, E entity, long time) {
        stop(entity);
    }
}
