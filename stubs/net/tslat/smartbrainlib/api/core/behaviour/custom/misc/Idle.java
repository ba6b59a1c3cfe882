// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle: does
// nothing for its runFor(...) ticks.
package net.tslat.smartbrainlib.api.core.behaviour.custom.misc;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.*;
import net.tslat.smartbrainlib.api.core.behaviour.*;

/** No requirements; always starts; holds for its run time (a sequence waits on it). */
public class Idle<E extends class_1309> extends ExtendedBehaviour<E> {
    public Idle() { }

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of();
    }
}
