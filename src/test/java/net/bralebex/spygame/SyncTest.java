/*
 * Checks that a joining client receives the disguise and sniper lists, that the client receivers
 * apply game start and stop (fov, perspective, a per-player flag, flirt cooldown), and that every
 * registered payload survives its codec. The DisguiseManager is one static instance shared by
 * server and client, so setup first seeds roles, lets game() start the world, then empties the
 * manager so that only what the join sends can refill it. The codec test matches each registered
 * payload type to a record in the payloads package by its static ID, fills the record with
 * distinct sample values, and compares the round-tripped copy.
 */
package net.bralebex.spygame;

import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.manager.GameTracker;
import net.bralebex.spygame.network.payloads.ToggleGamePayload;
import net.bralebex.spygame.util.NPCIdentity;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_315;
import net.minecraft.class_5498;
import net.minecraft.class_8710;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.RecordComponent;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;

import static net.bralebex.spygame.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

/** Role lists sent on join, the client receivers of the game state, every payload's codec. */
class SyncTest {
    /**
     * The one shared manager; tests read and write it directly as if they were the client.
     */
    static final DisguiseManager M = DisguiseManager.getDisguiseManager();

    /** Roles left from an earlier world of this session (the managers are static), then the local player joins. */
    @BeforeAll
    static void joinWithRolesKnown() {
        FabricLoaderImpl.load();
        // Seeded before game(), so Ghost and Shade already hold identities, and Ghost the sniper
        // role, when the world starts.
        M.receiveDisguises(List.of("Ghost", "Shade"), List.of(NPCIdentity.FUNDY, NPCIdentity.TALON));
        M.receiveSniperList(new ArrayList<>(List.of("Ghost")));
        game();
        // The client side starts empty; server and client share the managers in one JVM, as singleplayer does.
        M.receiveDisguises(List.of(), List.of());
        // A mutable list, as at 365, because the test later adds a sniper to whatever list the
        // manager holds.
        M.receiveSniperList(new ArrayList<>());
        objectives();
    }

    @Test
    void joinSendsTheRoleListsAndTheClientAppliesThem() {
        run("tick 1");
        // One tick lets the join's lists arrive and refill the emptied manager.
        assertEquals(NPCIdentity.FUNDY, M.getIdentityFromUser("Ghost"));
        assertEquals(NPCIdentity.TALON, M.getIdentityFromUser("Shade"));
        assertTrue(M.isSniper("Ghost"));
        assertFalse(M.isSniper("Shade"));
        // Adding to the list received over the network must work, and not only to a list built
        // locally.
        M.addSniper("Shade", game().client().field_1687);
        assertTrue(M.isSniper("Shade"), "the received list stays usable");
    }

    @Test
    void clientReceiversMirrorTheGame() {
        class_315 options = game().client().field_1690;
        SpyGameEssentials local = (SpyGameEssentials) game().client().field_1724;
        run("join Bob op", "tick 1", "/disguise grian", "as Bob /disguise talon");
        int bob = game().server().method_3760().method_14566("Bob").method_5628();
        // Sets fov to 90 before the start, so that the stop can be checked for restoring it
        // instead of leaving the game's 70.
        options.method_41808().method_41748(90);
        run("/game start", "tick 1");
        assertEquals(70, options.method_41808().method_41753());
        assertEquals(class_5498.field_26665, options.method_31044());
        // The game start sets field_5985 on the client copies of both players; the stop clears it
        // again.
        assertTrue(client(player().method_5628()).field_5985);
        assertTrue(client(bob).field_5985);

        // A nonzero cooldown, so that the stop's reset to 0 can be seen.
        local.setFlirtCooldown(5);
        run("/game stop", "tick 1");
        assertEquals(90, options.method_41808().method_41753(), "the fov before the game is restored");
        assertEquals(class_5498.field_26664, options.method_31044());
        assertFalse(client(player().method_5628()).field_5985 || client(bob).field_5985);
        assertEquals(0, local.getFlirtCooldown());

        // Sent straight from the server; the tracker stays inactive until a tick delivers the
        // payload to the client receiver.
        ServerPlayNetworking.send(player(), new ToggleGamePayload(true));
        assertFalse(GameTracker.getGameTracker().isGameActive());
        run("tick 1");
        assertTrue(GameTracker.getGameTracker().isGameActive(), "the client's receiver starts its game");
        // Stops the game and clears disguises so other tests start from a bare world.
        run("/game stop", "/cleardisguises", "tick 1");
    }

    @Test
    void everyRegisteredPayloadRoundTripsThroughItsCodec() throws Exception {
        game();
        Map<class_8710.class_9154<?>, Class<?>> records = new HashMap<>();
        // Resolves the payloads package through the class loader to a directory of class files to
        // scan.
        Path dir = Path.of(SyncTest.class.getClassLoader().getResource("net/bralebex/spygame/network/payloads").toURI());
        try (Stream<Path> files = Files.list(dir)) {
            for (Path f : files.toList()) {
                String name = f.getFileName().toString();
                // Nested classes, whose file names contain "$", are skipped; only top-level
                // payload classes are considered.
                if (!name.endsWith(".class") || name.contains("$")) continue;
                Class<?> c = Class.forName("net.bralebex.spygame.network.payloads." + name.replace(".class", ""));
                // Reads the public static ID of each record; a record without one throws and fails
                // the test.
                if (c.isRecord()) records.put((class_8710.class_9154<?>) c.getField("ID").get(null), c);
            }
        }
        int checked = 0;
        for (PayloadTypeRegistry<?> registry : List.of(PayloadTypeRegistry.playC2S(), PayloadTypeRegistry.playS2C())) {
            // Every type registered in either direction must map to a record found above.
            for (class_8710.class_9154<?> id : registry.getTypes().keySet()) {
                Class<?> c = records.get(id);
                assertNotNull(c, "no payload record for " + id);
                RecordComponent[] parts = c.getRecordComponents();
                Object[] values = new Object[parts.length];
                for (int i = 0; i < parts.length; i++)
                    values[i] = sample(parts[i].getGenericType(), i);
                // Finds the canonical constructor by the component types in declaration order.
                class_8710 payload = (class_8710) c.getDeclaredConstructor(Arrays.stream(parts).map(RecordComponent::getType).toArray(Class[]::new)).newInstance(values);
                assertEquals(payload, registry.roundTrip(payload), c.getSimpleName());
                checked++;
            }
        }
        // 34 registrations across both registries; a payload registered in both directions counts
        // twice.
        assertEquals(34, checked);
    }

    /** A value unlike its neighbours' (so a swapped field shows) and unlike the default. */
    static Object sample(Type t, int i) {
        if (t == int.class) return 11 + 7 * i;
        if (t == double.class) return 1.25 + i;
        if (t == float.class) return 0.5f + i;
        if (t == boolean.class) return i % 2 == 0;
        if (t == String.class) return "word" + i;
        if (t instanceof Class<?> c && c.isEnum()) return c.getEnumConstants()[(3 + i) % c.getEnumConstants().length];
        if (t instanceof ParameterizedType p && p.getRawType() == List.class)
            return new ArrayList<>(List.of(sample(p.getActualTypeArguments()[0], i), sample(p.getActualTypeArguments()[0], i + 1)));
        throw new AssertionError("no sample for " + t);
    }
}
