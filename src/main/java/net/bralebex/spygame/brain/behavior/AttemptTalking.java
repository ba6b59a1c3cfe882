/*
 * Behaviour that may start the NPC talking at the spot held in NPC_SPOT_TARGET. A spot allows
 * fewer than two talkers. With nobody talking the chance is one in three, with one already talking
 * it drops to one in ten, and with two it never starts. After setting the flag and animation, it
 * asks the spot to update its count of talkers.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Random;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class AttemptTalking<E extends NPCEntity> extends ExtendedBehaviour<E> {
    /**
     * NPC_SPOT_TARGET must be present, so start can read the spot without a null check.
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
        int numTalking = spot.getNumberOfTalkingNpcs();

        // For example, numTalking 1 gives odds 10 and a one-in-ten start, while numTalking 2 skips
        // the block entirely.
        if (!entity.isTalking() && numTalking < 2) {
            Random rand = new Random();
            int odds;
            if (numTalking == 0)
                odds = 3;
            else odds = 10;

            int chosen = rand.nextInt(odds);

            if (chosen == 0) {
                entity.setTalking(true);
                // The animation depends on what is held, book before drink. Identity 19 uses the
                // wheelchair_ names on the same controller.
                if (entity.getIdentity() != 19) {
                    if (entity.isHoldingBook())
                        entity.triggerAnim("talk_controller", "talk_book");
                    else if (entity.isHoldingDrink())
                        entity.triggerAnim("talk_controller", "talk_drink");
                    else entity.triggerAnim("talk_controller", "talk");
                } else {
                    if (entity.isHoldingBook())
                        entity.triggerAnim("talk_controller", "wheelchair_talk_book");
                    else if (entity.isHoldingDrink())
                        entity.triggerAnim("talk_controller", "wheelchair_talk_drink");
                    else entity.triggerAnim("talk_controller", "wheelchair_talk");
                }
                // This is called after setTalking(true), so the update runs once this NPC's
                // talking flag is already set.
                spot.updateNumberOfTalkingNpcs(entity.method_37908());
            }
        }
    }
}
