/*
 * Lets an NPC give up its current activity when the spot it targets is full and it is not itself
 * one of the occupants. method_18919 reads NPC_SPOT_TARGET and asks the spot whether it is full.
 * If so, it gathers every class_1309 in a box around the spot's position, shaped by the spot's
 * kind, and returns true only if this NPC is not among them. start then clears CURRENT_ACTIVITY,
 * which is the same memory ClearNPCActivity clears after saving a copy.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.minecraft.class_1309;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class ClearActivityIfFull<E extends NPCEntity> extends ExtendedBehaviour<E> {
    /**
     * All three memories are listed with state field_18456, and method_18919 dereferences
     * NPC_SPOT_TARGET with no null check. NEARBY_NPC_SPOT_ENTITIES is listed but never read here.
     */
    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.NPC_SPOT_TARGET, class_4141.field_18456),
            Pair.of(ModMemoryModules.CURRENT_ACTIVITY, class_4141.field_18456),
            Pair.of(ModMemoryModules.NEARBY_NPC_SPOT_ENTITIES, class_4141.field_18456));

    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E entity) {
        NPCSpotEntity spot = BrainUtils.getMemory(entity, ModMemoryModules.NPC_SPOT_TARGET);
        // A spot that is not full always yields false, so the activity is kept.
        if (spot.isFull(level)) {
            class_243 pos = spot.method_19538();
            List<class_1309> entities = null;
            if (spot.isCircle()) {
                // Circle spots pick the box by getSize: size 1 uses horizontal offsets of ±1, size
                // 3 uses ±2, and any other size uses ±1.5. The vertical offsets are ±1 in every
                // case.
                switch (spot.getSize()) {
                    case 1:
                        entities = level.method_8390(
                                class_1309.class,
                                new class_238(pos.method_1031(-1, -1, -1), pos.method_1031(1, 1, 1)),
                                e -> true
                        );
                        break;
                    case 3:
                        entities = level.method_8390(
                                class_1309.class,
                                new class_238(pos.method_1031(-2, -1, -2), pos.method_1031(2, 1, 2)),
                                e -> true
                        );
                        break;
                    default:
                        entities = level.method_8390(
                                class_1309.class,
                                new class_238(pos.method_1031(-1.5, -1, -1.5), pos.method_1031(1.5, 1, 1.5)),
                                e -> true
                        );
                        break;
                }
            }
            else {
                // Non-circle spots pick the box by getTypeData: type 1 gives a ±0.5 horizontal
                // box. Any value other than 1 or 2 leaves entities null, so the method falls
                // through to false.
                if (spot.getTypeData() == 1) {
                    entities = level.method_8390(
                            class_1309.class,
                            new class_238(pos.method_1031(-0.5, -1, -0.5), pos.method_1031(0.5, 1, 0.5)),
                            e -> true
                    );
                } else if (spot.getTypeData() == 2) {
                    // For type 2, the box spans ±1 on the first horizontal axis and ±0.5 on the
                    // other when method_5735 returns field_11043 or field_11035. For any other
                    // result, the two extents swap.
                    if (spot.method_5735().equals(class_2350.field_11043) || spot.method_5735().equals(class_2350.field_11035)) {
                        entities = level.method_8390(
                                class_1309.class,
                                new class_238(pos.method_1031(-1, -1, -0.5), pos.method_1031(1, 1, 0.5)),
                                e -> true
                        );
                    } else {
                        entities = level.method_8390(
                                class_1309.class,
                                new class_238(pos.method_1031(-0.5, -1, -1), pos.method_1031(0.5, 1, 1)),
                                e -> true
                        );
                    }
                }
            }

            // Only drop the activity if this NPC isn't one of those already occupying the spot
            if (entities != null) {
                // Example: a full size-3 circle has two NPCs inside its ±2 box. An NPC outside the
                // box gets true and loses its activity, while either of the two inside gets false
                // and keeps it.
                return !entities.contains(entity);
            }
        }

        return false;
    }

    @Override
    protected void start(E entity) {
        BrainUtils.clearMemory(entity, ModMemoryModules.CURRENT_ACTIVITY);
    }

}
