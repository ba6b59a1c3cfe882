/*
 * Starts only while the owner's isTalking returns true, needs no memories, and does nothing when
 * started.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.entity.custom.NPCEntity;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

public class CheckIfTalking<E extends NPCEntity> extends ExtendedBehaviour<E> {
    /**
     * Empty, so the check depends on no brain memory at all.
     */
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of();

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return this.MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E owner) {
        return owner.isTalking();
    }

    @Override
    protected void start(E entity) {
        // Nothing to do here
    }
}
