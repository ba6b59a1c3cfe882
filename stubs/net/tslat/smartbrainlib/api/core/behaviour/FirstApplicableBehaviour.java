// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour.
package net.tslat.smartbrainlib.api.core.behaviour;

import net.minecraft.*;

public final class FirstApplicableBehaviour<E extends class_1309> extends GroupBehaviour<E> {
    public FirstApplicableBehaviour(ExtendedBehaviour<? super E>... p0) { }
}
