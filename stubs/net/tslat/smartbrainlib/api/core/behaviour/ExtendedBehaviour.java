// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour.
package net.tslat.smartbrainlib.api.core.behaviour;

import com.mojang.datafixers.util.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.*;

public abstract class ExtendedBehaviour<E extends class_1309> extends class_4097<E> {
    public ExtendedBehaviour() { }
    public ExtendedBehaviour<E> runFor(Function<E,Integer> p0) { return null; }
    protected abstract List<Pair<class_4140<?>,class_4141>> getMemoryRequirements();
    protected void start(E p0) { }
}
