// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import java.util.List;
import net.minecraft.class_4141;
import net.minecraft.class_4140;
import com.mojang.datafixers.util.Pair;
import net.minecraft.*;
import net.tslat.smartbrainlib.api.core.behaviour.*;

public class MoveToWalkTarget<E extends class_1314> extends ExtendedBehaviour<E> {
    public MoveToWalkTarget() { }

    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() { return List.of(); }
}
