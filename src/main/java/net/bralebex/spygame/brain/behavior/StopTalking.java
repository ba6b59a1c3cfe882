/*
 * Ends an NPC's talking state and has its target spot update its talking-NPC count for the
 * entity's level.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class StopTalking<E extends NPCEntity> extends ExtendedBehaviour<E> {
    /**
     * Only NPC_SPOT_TARGET is listed, since start reads the spot from it.
     */
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.NPC_SPOT_TARGET, class_4141.field_18456)
    );

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }
    @Override
    protected void start(E entity) {
        NPCSpotEntity spot = BrainUtils.getMemory(entity, ModMemoryModules.NPC_SPOT_TARGET);
        // The flag is cleared before the spot updates, so the update already sees this NPC as not
        // talking.
        entity.setTalking(false);
        spot.updateNumberOfTalkingNpcs(entity.method_37908());
    }

}
