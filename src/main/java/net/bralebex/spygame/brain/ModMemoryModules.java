/*
 * Declares the brain memory slots that the NPC behaviours read and write: spot and entity targets,
 * the target position, range flags, current and last activities, and lists of nearby entities. The
 * fields stay null until registerModMemoryModules runs. The behaviour classes build their
 * requirement lists from these fields in static initializers, so registration has to happen before
 * any of those classes is loaded.
 */
package net.bralebex.spygame.brain;

import java.util.List;
import java.util.Optional;

import net.bralebex.spygame.SpyGame;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.bralebex.spygame.util.NPCActivities;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4140;
import net.minecraft.class_7923;

public class ModMemoryModules {

    /**
     * The fields are public and non-final so registration can assign them later. Each generic type
     * is the value the brain stores under that key.
     */
    public static class_4140<List<NPCEntity>> NEARBY_NPC_ENTITIES;
    public static class_4140<List<NPCSpotEntity>> NEARBY_NPC_SPOT_ENTITIES;
    public static class_4140<class_1309> NPC_TARGET;
    public static class_4140<class_1309> LAST_NPC_TARGET;
    public static class_4140<NPCSpotEntity> NPC_SPOT_TARGET;
    /**
     * The LAST_ slots keep previous values; ChanceClearNPCActivity copies the current spot target
     * and activity into them before it clears the current ones.
     */
    public static class_4140<NPCSpotEntity> LAST_NPC_SPOT_TARGET;
    public static class_4140<class_243> TARGET_POS;
    public static class_4140<Boolean> TARGET_IN_RANGE;
    public static class_4140<Boolean> WAITER_IN_RANGE;
    public static class_4140<NPCActivities> CURRENT_ACTIVITY;
    public static class_4140<NPCActivities> LAST_ACTIVITY;
    public static class_4140<class_2338> CONNECTED_STATUE_BLOCK_POS;
    public static class_4140<WaiterNPCEntity> NEAREST_WAITER_NPC;
    public static class_4140<List<class_1309>> BAR_SERVE_LIST;

    /**
     * The empty Optional fills the codec slot, so values stored under these keys are not
     * serialized. The id is given as a single path with no spygame namespace.
     */
    private static <U> class_4140<U> register(String id) {
        return class_2378.method_10230(class_7923.field_41129,
                class_2960.method_60656(id), new class_4140<U>(Optional.empty()));
    }

    /**
     * Every field must be assigned here before any brain or behaviour uses it, or it will read
     * null.
     */
    public static void registerModMemoryModules() {
        SpyGame.LOGGER.info("Registering ModMemoryModules for spygame");

        NEARBY_NPC_ENTITIES = ModMemoryModules.<List<NPCEntity>>register("nearby_npc_entities_memory");
        NEARBY_NPC_SPOT_ENTITIES = ModMemoryModules.<List<NPCSpotEntity>>register("nearby_npc_spot_entities_memory");
        NPC_SPOT_TARGET = ModMemoryModules.<NPCSpotEntity>register("npc_spot_target");
        LAST_NPC_SPOT_TARGET = ModMemoryModules.<NPCSpotEntity>register("last_npc_spot_target");
        NPC_TARGET = ModMemoryModules.<class_1309>register("npc_target");
        LAST_NPC_TARGET = ModMemoryModules.<class_1309>register("last_npc_target");
        TARGET_POS = ModMemoryModules.<class_243>register("npc_target_pos");
        TARGET_IN_RANGE = ModMemoryModules.<Boolean>register("target_in_range");
        WAITER_IN_RANGE = ModMemoryModules.<Boolean>register("waiter_in_range_memory");
        CURRENT_ACTIVITY = ModMemoryModules.<NPCActivities>register("current_activity");
        LAST_ACTIVITY = ModMemoryModules.<NPCActivities>register("last_activity");
        CONNECTED_STATUE_BLOCK_POS = ModMemoryModules.<class_2338>register("connected_statue_block_pos");
        BAR_SERVE_LIST = ModMemoryModules.<List<class_1309>>register("bar_serve_list");
        NEAREST_WAITER_NPC = ModMemoryModules.<WaiterNPCEntity>register("nearest_waiter_npc_memory");
    }
}
