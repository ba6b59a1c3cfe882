// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.behaviour.SequentialBehaviour: runs
// its children one after another.
package net.tslat.smartbrainlib.api.core.behaviour;

import net.minecraft.*;

/**
 * Starts when its first child starts. Each tick the running child is updated; when it has stopped, the next child
 * is started and updated in that same tick (so one-shot children run back to back). When a child cannot start, the
 * sequence stops there; after the last child it is done. It can start again from the first child on a later tick.
 */
public final class SequentialBehaviour<E extends class_1309> extends GroupBehaviour<E> {
    private int index;

    @SafeVarargs
    public SequentialBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        super(behaviours);
    }

    @Override
    protected ExtendedBehaviour<? super E> startFirst(class_3218 world, E entity, long time) {
        index = 0;
        if (behaviours.isEmpty() || !behaviours.get(0).tryStarting(world, entity, time))
            return null;
        return behaviours.get(0);
    }

    @Override
    protected void keepRunning(class_3218 world, E entity, long time) {
        while (true) {
            runningBehaviour.update(world, entity, time);
            if (runningBehaviour.isRunning())
                return;
            index++;
            if (index >= behaviours.size() || !behaviours.get(index).tryStarting(world, entity, time)) {
                runningBehaviour = null;
                stopRunning(world, entity, time);
                return;
            }
            runningBehaviour = behaviours.get(index);
        }
    }
}
