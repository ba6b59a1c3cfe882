// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget:
// turns the mob toward its LOOK_TARGET memory.
package net.tslat.smartbrainlib.api.core.behaviour.custom.look;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.*;
import net.tslat.smartbrainlib.api.core.behaviour.*;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Needs LOOK_TARGET present and seen (method_18990). Runs while that stays so; each tick, from its start tick on,
 * it sets the mob's yaw, body yaw and head yaw and its pitch straight toward the target's position at once (no
 * turning speed). Walking (MoveToWalkTarget, listed after it) then turns the body and yaw to the way it walks.
 */
public class LookAtTarget<E extends class_1308> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS =
            List.of(Pair.of(class_4140.field_18446, class_4141.field_18456));

    public LookAtTarget() { }

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 world, E entity) {
        return canSee(entity);
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        return canSee(entity);
    }

    @Override
    protected void start(E entity) {
        tick(entity);
    }

    @Override
    protected void tick(E entity) {
        class_4115 target = BrainUtils.getMemory(entity, class_4140.field_18446);
        if (target == null)
            return;
        class_243 eye = entity.method_5836(1.0f);
        class_243 at = target.method_18991();
        double dx = at.field_1352 - eye.field_1352, dy = at.field_1351 - eye.field_1351, dz = at.field_1350 - eye.field_1350;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (horizontal > 1.0E-5) {
            float yaw = (float) class_3532.wrapDegrees(Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
            entity.method_36456(yaw);
            entity.field_6283 = yaw;
            entity.field_6241 = yaw;
        }
        entity.method_36457((float) class_3532.wrapDegrees(-Math.toDegrees(Math.atan2(dy, horizontal))));
    }

    private static boolean canSee(class_1308 entity) {
        class_4115 target = BrainUtils.getMemory(entity, class_4140.field_18446);
        return target != null && target.method_18990(entity);
    }
}
