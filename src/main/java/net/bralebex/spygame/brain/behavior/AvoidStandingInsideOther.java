/*
 * Behaviour that moves an NPC to a new open position at its spot when another living entity
 * already occupies its target position. It needs both NPC_SPOT_TARGET and TARGET_POS. The start
 * check scans a small box around the target. start then asks the spot for a fresh position and
 * stores it as both the walk target and TARGET_POS.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4142;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class AvoidStandingInsideOther<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.NPC_SPOT_TARGET, class_4141.field_18456),
            Pair.of(ModMemoryModules.TARGET_POS, class_4141.field_18456)
    );

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E entity) {
        class_243 pos = BrainUtils.getMemory(entity, ModMemoryModules.TARGET_POS);
        // The box is 0.5 wide on x and z and 2 tall, centred on the target. A target at (10, 64,
        // 10) spans (9.75, 63, 9.75) to (10.25, 65, 10.25).
        List<class_1309> entities = level.method_8390(class_1309.class,
                new class_238(pos.method_1031(-0.25, -1, -0.25), pos.method_1031(0.25, 1, 0.25)),
                living -> true);

        // Starts only when something is in the box and the NPC itself is not. Once the NPC stands
        // in its own box, the check is false.
        return !entities.isEmpty() && !entities.contains(entity);
    }

    @Override
    protected void start(E entity) {
        NPCSpotEntity spot = BrainUtils.getMemory(entity, ModMemoryModules.NPC_SPOT_TARGET);
        class_243 targetPos = spot.generateOpenPosition();
        // The same position goes into the walk target and TARGET_POS, so the next check scans
        // where the NPC is now heading.
        BrainUtils.setMemory(entity, class_4140.field_18445, new class_4142(targetPos, 1F, 0));
        BrainUtils.setMemory(entity, ModMemoryModules.TARGET_POS, targetPos);
    }
}
