/*
 * Clears the NPC's reading-book flag when the behaviour starts, writing it only if it is currently
 * set. It declares no memory requirements, so no missing memory blocks it.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.entity.custom.NPCEntity;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

public class StopIfReadingBook<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of();

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected void start(E entity) {
        if (entity.isReadingBook()) {
            entity.setReadingBook(false);
        }
    }
}
