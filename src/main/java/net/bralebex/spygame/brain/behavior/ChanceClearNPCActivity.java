/*
 * Behaviour that, when CURRENT_ACTIVITY is set, randomly ends the NPC's activity. It saves the
 * current spot and activity into the LAST_ memories, then clears the activity, target position and
 * walk target and resets the reached-spot and in-circle flags. A double agent keeps its activity
 * while any disguised player near it is contacting.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Random;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class ChanceClearNPCActivity<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.CURRENT_ACTIVITY, class_4141.field_18456)
    );

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E entity) {
        Random rand = new Random();
        // nextInt(0, 5) gives 0 to 4, so one check in five passes, and only while the NPC isn't
        // talking.
        return rand.nextInt(0, 5) == 0 && !entity.isTalking();
    }

    @Override
    protected void start(E entity) {
        boolean beingContacted = false;
        if (entity.isDoubleAgent()) {
            class_1937 world = entity.method_37908();
            class_243 pos = entity.method_19538();
            // The box reaches 10 blocks either way horizontally and 2 vertically from the NPC, and
            // the NPC itself is left out of the result.
            List<class_1297> entities = world.method_8333(entity, new class_238(
                            pos.method_1031(-10, -2, -10), pos.method_1031(10, 2, 10)),
                    e -> true);

            // Any disguised player in the box who is contacting holds the NPC in place.
            for (class_1297 e : entities) {
                // Only players whose name is disguised are checked, and each is cast to
                // SpyGameEssentials to read its contacting flag.
                if (e instanceof class_1657 && DisguiseManager.getDisguiseManager().isDisguised(e.method_5820())) {
                    beingContacted |= ((SpyGameEssentials) e).isContacting();
                }
            }
        }
        // The spot and activity are saved before clearing, so LAST_ memories hold what the NPC
        // just left. NPC_SPOT_TARGET itself is not cleared here.
        if (!beingContacted) {
            BrainUtils.setMemory(entity, ModMemoryModules.LAST_NPC_SPOT_TARGET, BrainUtils.getMemory(entity, ModMemoryModules.NPC_SPOT_TARGET));
            BrainUtils.setMemory(entity, ModMemoryModules.LAST_ACTIVITY, BrainUtils.getMemory(entity, ModMemoryModules.CURRENT_ACTIVITY));
            BrainUtils.clearMemory(entity, ModMemoryModules.CURRENT_ACTIVITY);
            BrainUtils.clearMemory(entity, ModMemoryModules.TARGET_POS);
            BrainUtils.clearMemory(entity, class_4140.field_18445);
            entity.setReachedSpot(false);
            entity.setInCircle(false);
        }
    }
}
