// Stand-in for SmartBrainLib GroupBehaviour: a behaviour made of child behaviours.
package net.tslat.smartbrainlib.api.core.behaviour;

import com.mojang.datafixers.util.Pair;
import net.minecraft.class_1309;
import net.minecraft.class_4140;
import net.minecraft.class_4141;

import java.util.List;

public abstract class GroupBehaviour<E extends class_1309> extends ExtendedBehaviour<E> {
    protected final List<ExtendedBehaviour<? super E>> behaviours;

    @SafeVarargs
    protected GroupBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        this.behaviours = List.of(behaviours);
    }

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return List.of();
    }
}
