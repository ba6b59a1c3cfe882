/*
 * Draws an NPC's next activity at random and a free spot for it, then stores both and a position
 * at the spot in memory. start narrows all NPCActivities by held items, nearby bar spots and the
 * previous activity. It weights what is left by adding duplicates and draws one. It then keeps the
 * open spots of the matching kind, other than LAST_NPC_SPOT_TARGET, and picks one at random.
 * method_18919 only requires the NPC not to have been shot.
 */
package net.bralebex.spygame.brain.behavior;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.bralebex.spygame.util.NPCActivities;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4142;
import net.minecraft.class_5819;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

public class SetNewNPCActivity<E extends NPCEntity> extends ExtendedBehaviour<E> {

    private static final List<Pair<class_4140<?>, class_4141>> MEMORY_REQUIREMENTS = ObjectArrayList.of(
            Pair.of(ModMemoryModules.CURRENT_ACTIVITY, class_4141.field_18457),
            Pair.of(ModMemoryModules.NEARBY_NPC_SPOT_ENTITIES, class_4141.field_18456)
    );
    /**
     * typeData 1, 2, 3 and 4 are matched by the statue, book, bar and view predicates, and book
     * spots must also not be circles. Open means isFull is false for the spot's own level.
     */
    protected Predicate<? super NPCSpotEntity> isOpenPredicate = (npcSpotEntity -> !npcSpotEntity.isFull(npcSpotEntity.method_37908()));
    protected Predicate<? super NPCSpotEntity> isCirclePredicate = NPCSpotEntity::isCircle;
    protected Predicate<? super NPCSpotEntity> isStatuePredicate = (npcSpotEntity -> npcSpotEntity.getTypeData() == 1);
    protected Predicate<? super NPCSpotEntity> isBookPredicate = (npcSpotEntity -> npcSpotEntity.getTypeData() == 2
            && !npcSpotEntity.isCircle());
    protected Predicate<? super NPCSpotEntity> isBarPredicate = (npcSpotEntity -> npcSpotEntity.getTypeData() == 3);
    protected Predicate<? super NPCSpotEntity> isViewPredicate = (npcSpotEntity -> npcSpotEntity.getTypeData() == 4);


    @Override
    protected List<Pair<class_4140<?>, class_4141>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean method_18919(class_3218 level, E entity) {
        return !entity.wasShot();
    }

    @Override
    protected void start(E entity) {
        EnumSet<NPCActivities> activities = EnumSet.allOf(NPCActivities.class);

        // Filter hand activities
        if (!entity.handsEmpty()) {
            // filter out drink, book and statue for full hands
            activities.remove(NPCActivities.DRINK);
            activities.remove(NPCActivities.BOOK);
            activities.remove(NPCActivities.STATUE);
        }

        // bar list nearby
        if (BrainUtils.<List<NPCSpotEntity>>getMemory(entity, ModMemoryModules.NEARBY_NPC_SPOT_ENTITIES)
                .stream().noneMatch(isBarPredicate)) {
            // filter out drink if no bar spot is nearby
            activities.remove(NPCActivities.DRINK);
        }

        // filter out last activity to avoid duplicate
        if (BrainUtils.getMemory(entity, ModMemoryModules.LAST_ACTIVITY) != null
                && !BrainUtils.getMemory(entity, ModMemoryModules.LAST_ACTIVITY).equals(NPCActivities.TALK)) {
            // for anything but talking
            activities.remove(BrainUtils.getMemory(entity, ModMemoryModules.LAST_ACTIVITY));
        }

        // Brain for deciding next activity
        class_5819 rand = entity.method_59922();
        // Example: with all five activities left and no book held, the weighted list has 13
        // entries. That gives TALK 4/13, STATUE 3/13, BALCONY 3/13, DRINK 2/13 and BOOK 1/13.
        List<NPCActivities> activities2 = addActivityWeight(activities.stream().toList(), entity);
        // An index into the weighted list is drawn with rand.method_43048(size), so each duplicate
        // adds one chance.
        NPCActivities activity = activities2.get(rand.method_43048(activities2.size()));

        // Getting Spots
        Stream<NPCSpotEntity> spots = BrainUtils.<List<NPCSpotEntity>>getMemory(entity, ModMemoryModules.NEARBY_NPC_SPOT_ENTITIES)
                .stream().filter(isOpenPredicate)
                .filter(npcSpotEntity -> !npcSpotEntity.equals(BrainUtils.getMemory(entity, ModMemoryModules.LAST_NPC_SPOT_TARGET)));
        // The switch names all five activities with no default, so it covers every NPCActivities
        // constant. The spots stream is consumed by exactly one branch.
        List<NPCSpotEntity> options = switch (activity) {
            case TALK -> spots.filter(isCirclePredicate).toList();
            case BOOK -> spots.filter(isBookPredicate).toList();
            case STATUE -> spots.filter(isStatuePredicate).toList();
            case DRINK -> spots.filter(isBarPredicate).toList();
            case BALCONY -> spots.filter(isViewPredicate).toList();
        };

        // With no matching spot, nothing is written and the drawn activity is discarded.
        if (!options.isEmpty()) {
            NPCSpotEntity target = options.get(rand.method_43048((options.size())));
            BrainUtils.setMemory(entity, ModMemoryModules.CURRENT_ACTIVITY, activity);
            BrainUtils.setMemory(entity, ModMemoryModules.NPC_SPOT_TARGET, target);
            // generateOpenPosition gives the exact point, which goes both into
            // class_4140.field_18445 as a class_4142 with 1F and 0, and into TARGET_POS.
            class_243 targetPos = target.generateOpenPosition();
            BrainUtils.setMemory(entity, class_4140.field_18445, new class_4142(targetPos, 1F, 0));
            BrainUtils.setMemory(entity, ModMemoryModules.TARGET_POS, targetPos);
        }

    }

    /**
     * Returns a copy of the allowed activities with extra entries appended: three more TALK, two
     * more STATUE, one more DRINK and two more BALCONY, each only if that activity is still
     * allowed. BOOK gets three extra entries whenever the NPC holds a book; this depends on
     * isHoldingBook, not on whether BOOK survived the filters.
     */
    private List<NPCActivities> addActivityWeight(List<NPCActivities> activities, E entity) {
        List<NPCActivities> activities2 = new ArrayList<>(activities);

        if (activities.contains(NPCActivities.TALK)) {
            // higher probability
            activities2.add(NPCActivities.TALK);
            activities2.add(NPCActivities.TALK);
            activities2.add(NPCActivities.TALK);
        }

        if (activities.contains(NPCActivities.STATUE)) {
            activities2.add(NPCActivities.STATUE);
            activities2.add(NPCActivities.STATUE);
        }

        if (activities.contains(NPCActivities.DRINK)) {
            activities2.add(NPCActivities.DRINK);
        }

        if (activities.contains(NPCActivities.BALCONY)) {
            activities2.add(NPCActivities.BALCONY);
            activities2.add(NPCActivities.BALCONY);
        }

        if (entity.isHoldingBook()) {
            activities2.add(NPCActivities.BOOK);
            activities2.add(NPCActivities.BOOK);
            activities2.add(NPCActivities.BOOK);
        }

        return activities2;

    }

}
