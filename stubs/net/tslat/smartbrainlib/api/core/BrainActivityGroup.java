// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.BrainActivityGroup: the behaviours of
// one brain activity (core or idle).
package net.tslat.smartbrainlib.api.core;

import java.util.*;
import net.minecraft.*;
import net.tslat.smartbrainlib.api.*;

public class BrainActivityGroup<T extends class_1309&SmartBrainOwner<T>> {
    private final List<class_4097<? super T>> behaviours;

    private BrainActivityGroup(List<class_4097<? super T>> behaviours) {
        this.behaviours = behaviours;
    }

    /** Behaviours run every brain tick. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends class_1309&SmartBrainOwner<T>> BrainActivityGroup<T> coreTasks(class_4097... behaviours) {
        return new BrainActivityGroup<>((List) List.of(behaviours));
    }

    /** Behaviours of the idle activity (the only non-core activity here, so also run every brain tick). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends class_1309&SmartBrainOwner<T>> BrainActivityGroup<T> idleTasks(class_4097... behaviours) {
        return new BrainActivityGroup<>((List) List.of(behaviours));
    }

    public List<class_4097<? super T>> getBehaviours() { return behaviours; }
}
