// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour:
// runs the first child, in listed order, that can start.
package net.tslat.smartbrainlib.api.core.behaviour;

import net.minecraft.*;

/** Starts the first child that starts (later children are not tried then) and runs until that child stops. */
public final class FirstApplicableBehaviour<E extends class_1309> extends GroupBehaviour<E> {
    @SafeVarargs
    public FirstApplicableBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        super(behaviours);
    }

    @Override
    protected ExtendedBehaviour<? super E> startFirst(class_3218 world, E entity, long time) {
        for (ExtendedBehaviour<? super E> behaviour : behaviours)
            if (behaviour.tryStarting(world, entity, time))
                return behaviour;
        return null;
    }

    @Override
    protected void keepRunning(class_3218 world, E entity, long time) {
        runningBehaviour.update(world, entity, time);
        if (!runningBehaviour.isRunning())
            stopRunning(world, entity, time);
    }
}
