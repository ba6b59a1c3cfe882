/*
 * Behaviour that, when the NPC holds a book, usually puts it down and always ends reading.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.entity.custom.NPCEntity;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_5819;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

public class AttemptReplaceBook<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of();

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected void start(E entity) {
        if (entity.isHoldingBook()) {
            class_5819 rand = entity.method_59922();
            // Uses the entity's own random source with bound 5. Draws of 1 to 4 pass, so the book
            // is placed four times in five and kept once in five.
            if (rand.method_43048(5) != 0) {
                if (entity.getIdentity() != 19)
                    entity.triggerAnim("book_controller", "place_book");
                else entity.triggerAnim("book_controller", "wheelchair_place_book");
                entity.setHoldingBook(false);
            }
            // This runs whether or not the book was placed, so a kept book stays in hand but is no
            // longer read.
            entity.setReadingBook(false);
        }
    }
}
