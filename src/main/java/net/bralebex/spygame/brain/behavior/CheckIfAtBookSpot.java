/*
 * Returns true when an NPC doing the BOOK activity stands still and at least one of four block
 * positions near it holds either of two block types. Only the current activity is required in
 * memory. The positions are rebuilt from the owner's method_24515 and read from the level on every
 * call. Start does nothing.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.util.NPCActivities;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class CheckIfAtBookSpot<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.CURRENT_ACTIVITY, class_4141.field_18456));

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return this.MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E owner) {
        boolean foundBooks = false;

        if(owner.notMoving() && BrainUtils.<NPCActivities>getMemory(owner, ModMemoryModules.CURRENT_ACTIVITY).equals(NPCActivities.BOOK)) {
            // The base is method_24515 moved once by method_10084; the four candidates are that
            // base moved by method_10072, method_10095, method_10067 and method_10078.
            class_2338 spot = owner.method_24515().method_10084();
            List<class_2338> spots = new ArrayList<>();
            spots.add(spot.method_10072());
            spots.add(spot.method_10095());
            spots.add(spot.method_10067());
            spots.add(spot.method_10078());
            // The loop never resets the flag or stops early, so a single matching position out of
            // the four is enough, and later misses cannot undo it.
            for(class_2338 possibleBookSpot : spots) {
                if(level.method_8320(possibleBookSpot).method_27852(class_2246.field_10504) || level.method_8320(possibleBookSpot).method_27852(class_2246.field_40276)) {
                    foundBooks = true;
                }
            }
        }

        return foundBooks;
    }

    @Override
    protected void start(E entity) {
        // Nothing to do here
    }
}
