/*
 * Declares the mod's entity types as static constants, each built and added to
 * class_7923.field_41177 during class initialization under a key made from "spygame" and a
 * per-type name. registerModEntities logs a line and then registers default attributes for the
 * three NPC types. Because it reads ModEntities fields, calling it forces the static registrations
 * to run first, so the types exist before attributes are attached to them.
 */
package net.bralebex.spygame.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.bralebex.spygame.SpyGame;
import net.bralebex.spygame.entity.custom.AnimationIndicatorEntity;
import net.bralebex.spygame.entity.custom.BodyguardNPCEntity;
import net.bralebex.spygame.entity.custom.ConversationCircleEntity;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.NPCMarkerEntity;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.bralebex.spygame.entity.custom.SniperMountEntity;
import net.bralebex.spygame.entity.custom.SniperNodeEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEntities {
    /**
     * Every constant follows one chain: method_5903 with a constructor reference and a class_1311
     * constant, then method_17687 with two floats, then build. The built type goes to
     * method_10230, whose return value is stored in the field.
     */
    public static final class_1299<ConversationCircleEntity> CONVERSATION_CIRCLE_ENTITY = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("spygame","conversation_circle"),
            class_1299.class_1300.method_5903(ConversationCircleEntity::new, class_1311.field_17715).method_17687(3, 0.5f).build());

    public static final class_1299<NPCSpotEntity> NPC_SPOT_ENTITY = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("spygame", "npc_spot"),
            class_1299.class_1300.method_5903(NPCSpotEntity::new, class_1311.field_17715).method_17687(8f, 0.5f).build());

    public static final class_1299<NPCMarkerEntity> NPC_MARKER_ENTITY = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("spygame", "npc_marker"),
            class_1299.class_1300.method_5903(NPCMarkerEntity::new, class_1311.field_17715).method_17687(1f, 1f).build());

    /**
     * The NPC, waiter and bodyguard types share class_1311.field_6294 and the sizes 0.6f and
     * 1.80f. Every other type here uses field_17715, and only these three receive default
     * attributes in registerModEntities.
     */
    public static final class_1299<NPCEntity> NPC_ENTITY = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("spygame", "npc"),
            class_1299.class_1300.method_5903(NPCEntity::new, class_1311.field_6294).method_17687(0.6f, 1.80f).build());

    public static final class_1299<WaiterNPCEntity> WAITER_NPC_ENTITY = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("spygame", "waiter"),
            class_1299.class_1300.method_5903(WaiterNPCEntity::new, class_1311.field_6294).method_17687(0.6f, 1.80f).build());

    public static final class_1299<BodyguardNPCEntity> BODYGUARD_NPC_ENTITY = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("spygame", "bodyguard"),
            class_1299.class_1300.method_5903(BodyguardNPCEntity::new, class_1311.field_6294).method_17687(0.6f, 1.80f).build());

    public static final class_1299<AnimationIndicatorEntity> ANIMATION_INDICATOR = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("spygame", "animation_indicator"),
            class_1299.class_1300.method_5903(AnimationIndicatorEntity::new, class_1311.field_17715).method_17687(1f, 0.5f).build());

    public static final class_1299<SniperMountEntity> SNIPER_MOUNT = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("spygame", "sniper_mount"),
            class_1299.class_1300.method_5903(SniperMountEntity::new, class_1311.field_17715).method_17687(1f, 1f).build());

    public static final class_1299<SniperNodeEntity> SNIPER_NODE = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("spygame", "sniper_node"),
            class_1299.class_1300.method_5903(SniperNodeEntity::new, class_1311.field_17715).method_17687(0.5f, 0.5f).build());

    public static void registerModEntities(){
        SpyGame.LOGGER.info("Registering ModEntities for spygame");

        // Each attribute set comes from a static factory on the entity's own class. The circle,
        // spot, marker, indicator, mount and node types get none here.
        FabricDefaultAttributeRegistry.register(ModEntities.NPC_ENTITY, NPCEntity.createNPCAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.WAITER_NPC_ENTITY, WaiterNPCEntity.createWaiterAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.BODYGUARD_NPC_ENTITY, BodyguardNPCEntity.createBodyguardAttributes());
    }
}
