/*
 * Makes an NPC start reading when it stands beside either of two block types. start checks the
 * four horizontal neighbours of the position from method_10084 of the NPC's block position. For
 * each match it sets the reading flag. The grab animation plays, and the holding-book flag is set,
 * only when the NPC is not already holding a book; so with several matches in one call they run
 * once.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.bralebex.spygame.entity.custom.NPCEntity;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

public class GrabBookAndRead<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of();

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected void start(E entity) {
        class_1937 world = entity.method_37908();
        class_2338 npcPos = entity.method_24515().method_10084();
        List<class_2338> neighboringPos = new ArrayList<>();
        neighboringPos.add(npcPos.method_10095());
        neighboringPos.add(npcPos.method_10072());
        neighboringPos.add(npcPos.method_10067());
        neighboringPos.add(npcPos.method_10078());

        for (class_2338 pos : neighboringPos) {
            // The loop has no break, so extra matches only repeat setReadingBook(true). With no
            // match, both flags are left unchanged.
            if (world.method_8320(pos).method_27852(class_2246.field_10504) || world.method_8320(pos).method_27852(class_2246.field_40276)) {
                if (!entity.isHoldingBook()) {
                    // Identity 19 gets wheelchair_grab_book instead of grab_book.
                    if (entity.getIdentity() != 19) {
                        entity.triggerAnim("book_controller", "grab_book");
                    } else {
                        entity.triggerAnim("book_controller", "wheelchair_grab_book");
                    }
                    entity.setHoldingBook(true);
                }
                entity.setReadingBook(true);
            }
        }
    }
}
