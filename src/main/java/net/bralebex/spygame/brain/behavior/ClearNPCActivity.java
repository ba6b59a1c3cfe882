/*
 * Ends an NPC's current activity while keeping a record of it. start copies NPC_SPOT_TARGET and
 * CURRENT_ACTIVITY into LAST_NPC_SPOT_TARGET and LAST_ACTIVITY. It then clears the activity,
 * TARGET_POS and class_4140.field_18445, and resets the reached-spot and in-circle flags. It needs
 * only CURRENT_ACTIVITY with state field_18456.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class ClearNPCActivity<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.CURRENT_ACTIVITY, class_4141.field_18456));

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected void start(E entity) {
        // The copies must come first, because clearing CURRENT_ACTIVITY before copying would leave
        // LAST_ACTIVITY without the value. NPC_SPOT_TARGET itself is copied but never cleared.
        BrainUtils.setMemory(entity, ModMemoryModules.LAST_NPC_SPOT_TARGET, BrainUtils.getMemory(entity, ModMemoryModules.NPC_SPOT_TARGET));
        BrainUtils.setMemory(entity, ModMemoryModules.LAST_ACTIVITY, BrainUtils.getMemory(entity, ModMemoryModules.CURRENT_ACTIVITY));
        BrainUtils.clearMemory(entity, ModMemoryModules.CURRENT_ACTIVITY);
        BrainUtils.clearMemory(entity, ModMemoryModules.TARGET_POS);
        BrainUtils.clearMemory(entity, class_4140.field_18445);
        entity.setReachedSpot(false);
        entity.setInCircle(false);
    }
}
