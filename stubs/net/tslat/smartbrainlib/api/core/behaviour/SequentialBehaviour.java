// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.behaviour.SequentialBehaviour.
package net.tslat.smartbrainlib.api.core.behaviour;

import net.minecraft.*;

public final class SequentialBehaviour<E extends class_1309> extends GroupBehaviour<E> {
    public SequentialBehaviour(ExtendedBehaviour<? super E>... p0) { }
}
