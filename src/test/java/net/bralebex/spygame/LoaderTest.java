/*
 * Builds the game once through GameHarness and checks that the mod's registry entries, memory
 * modules, sensors, network payload types and top-level commands are present. It then checks that
 * the player mixin's tick hook counts down.
 */
package net.bralebex.spygame;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.brain.ModSensors;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4149;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.*;

class LoaderTest {
    /**
     * Each path is looked up under the spygame namespace and also used as the failure message, so
     * a failure names the missing entry.
     */
    private static void assertRegistered(class_2378<?> registry, String... paths) {
        for (String path : paths)
            assertNotNull(registry.get(class_2960.method_60655("spygame", path)), path);
    }

    @Test
    void startFindsEveryRegistration() throws Exception {
        GameHarness.game();
        assertRegistered(class_7923.field_41177, "conversation_circle", "npc_spot", "npc_marker", "npc", "waiter", "bodyguard",
                "animation_indicator", "sniper_mount", "sniper_node");
        assertRegistered(class_7923.field_41175, "statue_stand");
        assertRegistered(class_7923.field_41181, "statue_stand_block_entity");
        assertRegistered(class_7923.field_41178, "action", "secret", "secret1", "secret2", "secret3");
        assertRegistered(class_7923.field_49658, "action_slot", "action_component");
        assertRegistered(class_7923.field_41172, "bananabread", "buttonclick", "buttonclick2", "characterselect", "clank", "cough",
                "purloincrash", "snipershotscream", "startcountdown", "timerbeep", "walla");
        // Every public field of ModMemoryModules must be a registered memory module, and a public
        // field of any other type fails the cast.
        for (Field f : ModMemoryModules.class.getFields())
            assertNotNull(class_7923.field_41129.getId((net.minecraft.class_4140<?>) f.get(null)), f.getName());
        // The ModSensors fields hold suppliers, so get() is needed to reach the sensor type.
        for (Field f : ModSensors.class.getFields())
            assertNotNull(class_7923.SENSOR_TYPE.getId((class_4149<?>) ((Supplier<?>) f.get(null)).get()), f.getName());
        // Only the sum over both directions is checked, so a payload moved from one direction to
        // the other still passes.
        assertEquals(34, PayloadTypeRegistry.playC2S().getTypes().size() + PayloadTypeRegistry.playS2C().getTypes().size());
        var root = GameHarness.game().server().method_3734().method_9235().getRoot();
        for (String command : List.of("disguise", "cleardisguises", "sniper", "game", "playcountdownsound"))
            assertNotNull(root.getChild(command), command);
    }

    @Test
    void mixinsApplyToPlayers() {
        var player = GameHarness.player();
        assertInstanceOf(SpyGameEssentials.class, player);
        SpyGameEssentials user = (SpyGameEssentials) player;
        // Two ticks starting from 5 leave 3, one step per tick.
        user.setFlirtCooldown(5);
        GameHarness.run("tick 2");
        assertEquals(3, user.getFlirtCooldown(), "PlayerEntityMixin's tick hook counts the cooldown down");
    }
}
