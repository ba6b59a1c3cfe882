/*
 * Behaviour with no memory requirements that picks one random idle action per start: check a
 * watch, or use whatever the NPC is holding.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Random;

import net.bralebex.spygame.entity.custom.NPCEntity;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

public class AttemptRandomBalconyAction<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of();

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected void start(E entity) {
        Random rand = new Random();
        int odds = 3;
        // With empty hands odds stays 3, so chosen is 0 to 2 and only case 2 (the watch) can fire,
        // one time in three. With something in hand odds is 5: the watch falls to one in five, and
        // 3 or 4 gives a two-in-five chance to sip or read.
        if (!entity.handsEmpty())
            odds += 2;

        int chosen = rand.nextInt(odds);

        switch (chosen) {
            case 2:
                if (entity.getIdentity() != 19)
                    entity.triggerAnim("watch_controller", "check_watch");
                else entity.triggerAnim("watch_controller", "wheelchair_check_watch");
                break;
            case 3:
            case 4:
                // A drink is checked before a book. If the NPC holds neither, the case does
                // nothing.
                if (entity.isHoldingDrink()) {
                    if (entity.getIdentity() != 19)
                        entity.triggerAnim("drink_controller", "sip_drink");
                    else entity.triggerAnim("drink_controller", "wheelchair_sip_drink");
                    entity.incrementSips();
                    // The third sip ends the drink and resets the count.
                    if (entity.getSips() == 3) {
                        entity.setHoldingDrink(false);
                        entity.resetSips();
                    }
                } else if (entity.isHoldingBook()) {
                    // This only sets the reading flag; AttemptReplaceBook is the one that clears
                    // it.
                    entity.setReadingBook(true);
                }
                break;
            default:
                break;
        }
    }
}
