// Stand-in for SmartBrainLib GroupBehaviour: a behaviour made of child behaviours, running while a child runs.
package net.tslat.smartbrainlib.api.core.behaviour;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.*;

/**
 * Has no memory requirements or time limit of its own: its children's conditions decide. Each child's conditions
 * are checked once per start attempt (they may be random), by trying to start it. A group that could not start a
 * child is not running.
 */
public abstract class GroupBehaviour<E extends class_1309> extends ExtendedBehaviour<E> {
    protected final List<ExtendedBehaviour<? super E>> behaviours;
    protected ExtendedBehaviour<? super E> runningBehaviour;

    @SafeVarargs
    protected GroupBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        this.behaviours = List.of(behaviours);
    }

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of();
    }

    @Override
    protected long runTime(E entity) {
        return NO_LIMIT;
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return runningBehaviour != null;
    }

    @Override
    protected void run(class_3218 world, E entity, long time) {
        runningBehaviour = startFirst(world, entity, time);
        if (runningBehaviour == null)
            stopRunning(world, entity, time);
    }

    /** Starts the child this group begins with; null when none could start. */
    protected abstract ExtendedBehaviour<? super E> startFirst(class_3218 world, E entity, long time);

    @Override
    protected void finishRunning(class_3218 world, E entity, long time) {
        if (runningBehaviour != null && runningBehaviour.isRunning())
            runningBehaviour.stopRunning(world, entity, time);
        runningBehaviour = null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + (runningBehaviour != null ? "[" + runningBehaviour + "]" : "");
    }
}
