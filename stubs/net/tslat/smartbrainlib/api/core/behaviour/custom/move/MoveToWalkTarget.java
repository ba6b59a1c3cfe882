// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget:
// walks the mob to its WALK_TARGET memory, in a straight line (no path search).
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.*;
import net.tslat.smartbrainlib.api.core.behaviour.*;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Needs WALK_TARGET present and runs while it is. Each tick, from its start tick on: when the mob is within the
 * target's completion range of the target's position, WALK_TARGET is cleared and the mob's velocity zeroed
 * (arrived). Otherwise the mob's velocity is set to a step straight toward the position, of length
 * movement speed attribute x the walk target's speed (the last step is cut to land on the position), and its yaw
 * and body yaw to the direction of travel. The host's living-entity travel moves the mob by that velocity through
 * Entity.move (method_5784, movement type SELF) later in the same tick, so the mob's velocity also tells others it
 * is walking. Stopping (target cleared by anyone) zeroes the horizontal velocity.
 */
public class MoveToWalkTarget<E extends class_1314> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS =
            List.of(Pair.of(class_4140.field_18445, class_4141.field_18456));
    /** Slack on arrival for rounding. */
    private static final double EPSILON = 1.0E-4;

    public MoveToWalkTarget() { }

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return BrainUtils.getMemory(entity, class_4140.field_18445) != null;
    }

    @Override
    protected void start(E entity) {
        tick(entity);
    }

    @Override
    protected void tick(E entity) {
        class_4142 walkTarget = BrainUtils.getMemory(entity, class_4140.field_18445);
        if (walkTarget == null)
            return;
        class_243 goal = walkTarget.getLookTarget().method_18991();
        double dx = goal.field_1352 - entity.method_23317();
        double dy = goal.field_1351 - entity.method_23318();
        double dz = goal.field_1350 - entity.method_23321();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (distance <= walkTarget.getCompletionRange() + EPSILON) {
            BrainUtils.clearMemory(entity, class_4140.field_18445);
            entity.method_18800(0.0, 0.0, 0.0);
            return;
        }
        double speed = entity.method_45325(class_5134.field_23719) * walkTarget.getSpeed();
        if (speed <= 0.0)
            return;
        double scale = Math.min(1.0, speed / distance);
        entity.method_18800(dx * scale, dy * scale, dz * scale);
        if (dx * dx + dz * dz > EPSILON * EPSILON) {
            float yaw = (float) class_3532.wrapDegrees(Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
            entity.method_36456(yaw);
            entity.field_6283 = yaw;
        }
    }

    @Override
    protected void stop(E entity) {
        entity.method_18800(0.0, entity.method_18798().field_1351, 0.0);
    }
}
