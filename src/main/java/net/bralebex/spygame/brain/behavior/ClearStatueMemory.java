/*
 * Reverses GrabStatue by putting the statue back on the stand whose position GrabStatue stored in
 * CONNECTED_STATUE_BLOCK_POS. start sets STATUE_PLACED to true on that block and then forgets the
 * position. The NPC's placed-statue flag is set to false whether or not a position was stored. No
 * memory requirements are listed, so the null check below covers NPCs that never grabbed a statue.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.block.custom.StatueStandBlock;
import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class ClearStatueMemory<E extends NPCEntity> extends ExtendedBehaviour<E> {
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of();

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected void start(E entity) {
        class_1937 world = entity.method_37908();
        entity.setPlacedStatue(false);
        class_2338 pos = BrainUtils.getMemory(entity, ModMemoryModules.CONNECTED_STATUE_BLOCK_POS);
        // With no stored position, no block is touched, but the memory is still cleared.
        if (pos != null) {
            world.method_8652(pos, world.method_8320(pos).method_11657(StatueStandBlock.STATUE_PLACED, true), 2);
        }
        BrainUtils.clearMemory(entity, ModMemoryModules.CONNECTED_STATUE_BLOCK_POS);
    }
}
