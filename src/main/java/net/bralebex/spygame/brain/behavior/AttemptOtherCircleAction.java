/*
 * Behaviour with no memory requirements that starts only while the NPC isn't talking. If the NPC
 * holds a drink, it gets a one-in-three chance to sip, and the third sip finishes the drink.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Random;

import net.bralebex.spygame.entity.custom.NPCEntity;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

public class AttemptOtherCircleAction<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of();

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E entity) {
        return !entity.isTalking();
    }

    @Override
    protected void start(E entity) {
        if (entity.isHoldingDrink()) {
            Random rand = new Random();
            int odds = 3;

            // nextInt(3) returns 0, 1 or 2, so chosen == 0 lets one start in three take a sip.
            int chosen = rand.nextInt(odds);

            if (chosen == 0 && entity.isHoldingDrink()) {
                // Identity 19 plays the wheelchair_ variant of the same animation on the same
                // controller.
                if (entity.getIdentity() != 19)
                    entity.triggerAnim("drink_controller", "sip_drink");
                else entity.triggerAnim("drink_controller", "wheelchair_sip_drink");
                entity.incrementSips();
                // The count goes up by one per sip, so it passes through 3. For example, sips
                // going from 2 to 3 drops the drink and resets the counter to begin again.
                if (entity.getSips() == 3) {
                    entity.setHoldingDrink(false);
                    entity.resetSips();
                }
            }
        }
    }
}
