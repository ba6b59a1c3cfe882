/*
 * Checks the sniper's zoom, aim reach, suspect marking, shot and mount. The tests run in @Order
 * sequence on one world built in @BeforeAll, so state carries over between them. For example, the
 * shot taken in order 4 stays used until order 5 toggles /sniper twice. mc is the client, me is
 * the object at mc.field_1724 viewed through SpyGameEssentials, and alice is Alice's entity id.
 * npc, copy and anim summon an NPC, fetch its client copy and read an animation controller.
 */
package net.bralebex.spygame;

import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.SniperMountEntity;
import net.bralebex.spygame.manager.GameTracker;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import org.junit.jupiter.api.*;
import software.bernie.geckolib.animatable.GeoAnimatable;

import static net.bralebex.spygame.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

/** The sniper: the local player snipes, the remote Alice is the disguised spy, Bob only watches. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SniperTest {
    static class_310 mc;
    static SpyGameEssentials me;
    static int alice;

    @BeforeAll
    static void map() {
        objectives();
        // Two ticks let the joins, the teleports and Alice's disguise go through before any test
        // aims at anyone.
        run("/sniper", "join Alice op", "tp Alice 20.5 64 -10.5", "as Alice /disguise grian", "join Bob", "tp Bob -5 64 30", "tick 2");
        mc = game().client();
        me = (SpyGameEssentials) mc.field_1724;
        alice = game().server().method_3760().method_14566("Alice").method_5628();
    }

    static int npc(String at) {
        // Two ticks let the NPC reach the client. The id comes from the newest NPCEntity, so it
        // must be the last one summoned.
        run("/summon spygame:npc " + at, "tick 2");
        return last(NPCEntity.class).method_5628();
    }

    static NPCEntity copy(int id) { return (NPCEntity) client(id); }

    static String anim(class_1297 e, String controller) {
        // Reads the GeckoLib animation manager keyed by the entity's id. A controller that is not
        // playing anything gives "-".
        var current = ((GeoAnimatable) e).getAnimatableInstanceCache().<GeoAnimatable>getManagerForId(e.method_5628())
                .getAnimationControllers().get(controller).getCurrentAnimation();
        return current == null ? "-" : current.animation().name();
    }

    @Test @Order(1)
    void scrollZoomsAndTheCrosshairReaches150() {
        int far = npc("100.5 64 0.5 {Identity:5}");
        // Selecting hotbar slot 3 puts the selected index at 2. Scrolling while holding it must
        // then zoom and leave that index alone.
        run("select 3", "scroll 1", "aim " + far, "tick");
        assertSame(client(far), mc.field_1692, "the tick found the NPC 100 blocks away");
        String out = run("render");
        assertTrue(me.isZoomed() && mc.field_1690.field_1914);
        assertEquals(2, mc.field_1724.method_31548().field_7545, "the slot change is cancelled");
        // The zoom multiplies the field of view by 0.25, and unzooming puts it back to 1.0.
        assertEquals(0.25f, mc.field_1773.getFovMultiplier());
        assertTrue(out.contains("crosshair target: spygame:npc #" + far), out);
        run("scroll -1", "render");
        assertFalse(me.isZoomed() || mc.field_1690.field_1914);
        assertEquals(1.0f, mc.field_1773.getFovMultiplier());
    }

    @Test @Order(2)
    void crosshairRules() {
        // A bookshelf set halfway along the line of sight hides the first NPC. The second NPC
        // stands about 120.5·√2 ≈ 170.4 blocks out, past the reach of 150.
        int walled = npc("70.5 64 70.5 {Identity:6}");
        int tooFar = npc("-120.5 64 -120.5 {Identity:7}");
        run("/setblock 35 65 35 minecraft:bookshelf", "aim " + walled, "tick");
        assertNull(mc.field_1692, "a block in front hides the entity");
        assertInstanceOf(class_3965.class, mc.field_1765);
        run("aim " + tooFar, "tick");
        assertNull(mc.field_1692, "170 blocks is beyond the sniper's reach");
        // The role is toggled off for one aim at an NPC 100 blocks out and then switched back on.
        run("/sniper", "aim " + npc("100.5 64 20.5 {Identity:8}"), "tick");
        assertNull(mc.field_1692, "a player who is no sniper keeps the normal reach");
        run("/sniper");
    }

    @Test @Order(3)
    void markSuspects() {
        int suspect = npc("-20.5 64 0.5 {Identity:9}"), other = npc("-20.5 64 12.5 {Identity:10}");
        // Fire and lowlight each first clear the opposite mark and set their own only on a second
        // press. That gives highlight, cleared, lowlight, cleared, highlight.
        run("aim " + suspect, "key fire press", "tick");
        assertTrue(copy(suspect).isHighlighted(), "fire without zoom highlights");
        assertFalse(GameHarness.server(suspect) instanceof NPCEntity n && n.isHighlighted(), "only on this client");
        run("key lowlight press", "tick");
        assertFalse(copy(suspect).isHighlighted() || copy(suspect).isLowlighted(), "lowlight first clears a highlight");
        run("key lowlight press", "tick");
        assertTrue(copy(suspect).isLowlighted());
        run("key fire press", "tick");
        assertFalse(copy(suspect).isLowlighted() || copy(suspect).isHighlighted(), "fire first clears a lowlight");
        run("key fire press", "tick", "aim " + other, "tick");
        String out = run("render");
        assertTrue(copy(suspect).method_5851() && copy(other).method_5851(), "highlighted and aimed-at NPCs glow");
        assertTrue(out.contains("render spygame:npc #" + suspect + " with NPCEntityRenderer\n  outline colour=ffffff"), out);
        // While zoomed with safety held off, only the entity aimed at turns red (0xFFFF0000); the
        // highlighted one keeps its colour.
        run("scroll 1", "key safety hold", "tick");
        assertEquals(0xFFFF0000, copy(other).method_22861(), "red when zoomed with safety off");
        assertNotEquals(0xFFFF0000, copy(suspect).method_22861());
        // Aiming at the disguised Alice marks her NPC and not her player entity.
        run("aim " + alice, "key safety release", "scroll -1", "key fire press", "tick");
        assertTrue(((SpyGameEssentials) client(alice)).getNpcEntity().isHighlighted(), "a player resolves to his NPC");
    }

    @Test @Order(4)
    void takeTheShot() {
        int target = npc("0.5 64 60.5 {Identity:11}"), spare = npc("0.5 64 -40.5 {Identity:12}");
        // Holding safety before zooming leaves it on; zooming while the key is still held turns it
        // off.
        run("aim " + target, "key safety hold", "tick");
        assertTrue(me.isSafetyEnabled(), "safety stays on while not zoomed");
        run("scroll 1", "tick");
        assertFalse(me.isSafetyEnabled());
        // Two ticks carry the shot to the server and back to the client copy.
        String out = run("key fire press", "tick 2");
        NPCEntity shot = (NPCEntity) GameHarness.server(target);
        assertTrue(shot.wasShot() && copy(target).wasShot());
        assertEquals(1, score(shot.method_5820(), "shot"));
        // Shot:1b in the summon NBT loads an NPC that is already shot.
        assertTrue(((NPCEntity) GameHarness.server(npc("0.5 64 90.5 {Identity:11,Shot:1b}"))).wasShot(), "a saved shot NPC loads shot");
        assertEquals("fall_forward", anim(copy(target), "death_controller"), "yaws within 90 degrees");
        assertTrue(out.contains("snipershotscream category=players volume=1.0 pitch=1.0 heard by Player")
                && out.contains("heard by Alice") && !out.contains("heard by Bob"), out);
        // One shot sends the game into its ending, and later presses of fire do nothing.
        assertTrue(GameTracker.getGameTracker().isGameEnding());
        out = run("aim " + spare, "tick", "key fire press", "tick 2");
        assertFalse(((NPCEntity) GameHarness.server(spare)).wasShot() || copy(spare).isHighlighted(), "one shot per sniper");
        assertFalse(out.contains("snipershotscream"), out);
        run("key safety release", "tick");
        assertTrue(me.isSafetyEnabled(), "releasing puts safety back on");
    }

    @Test @Order(5)
    void shootingTheDisguisedSpyFreezesHim() {
        // Alice walks first so that her z can be recorded, moving from the join position -10.5 to
        // -10.1.
        run("as Alice walk 1 0 2");
        double z = GameHarness.server(alice).method_23321();
        assertEquals(-10.1, z, 1e-6, "Alice walks before the shot");
        run("/sniper", "/sniper", "aim " + alice, "key safety hold", "tick");
        assertFalse(me.hasTakenShot(), "/sniper gives the shot back");
        // Rendering after the shot shows Alice drawn with the grian NPC texture, falling
        // backwards.
        String out = run("key fire press", "tick 2", "render");
        assertEquals(1, score("Alice", "shot"));
        assertTrue(((SpyGameEssentials) GameHarness.server(alice)).getNpcEntity().wasShot());
        assertTrue(((SpyGameEssentials) client(alice)).getNpcEntity().wasShot(), "SpyShotPayload reached the client copy");
        assertTrue(out.contains("texture=spygame:textures/entity/npc/grian.png") && out.contains("death_controller=fall_backwards"), out);
        run("as Alice walk 1 0 3");
        assertEquals(z, GameHarness.server(alice).method_23321(), "a shot spy cannot move");
        // Unzooms and releases safety so the mount test starts from the plain state.
        run("key safety release", "scroll -1", "tick");
    }

    @Test @Order(6)
    void rideTheMountAlongItsTrack() {
        // Nodes are summoned out of Id order, and a second track sits nearby. Track 1 runs 0
        // (205.5, 200.5), 1 (210.5, 200.5), 2 (215.5, 200.5), 3 (215.5, 210.5).
        run("/summon spygame:sniper_node 210.5 64 200.5 {Id:1,Track:1}", "/summon spygame:sniper_node 205.5 64 200.5 {Id:0,Track:1}",
                "/summon spygame:sniper_node 215.5 64 200.5 {Id:2,Track:1}", "/summon spygame:sniper_node 215.5 64 210.5 {Id:3,Track:1}",
                "/summon spygame:sniper_node 190.5 64 190.5 {Id:0,Track:2}", "/summon spygame:sniper_mount 208 64 208 {Track:1}", "tick 2");
        SniperMountEntity mount = last(SniperMountEntity.class);
        int id = mount.method_5628();
        assertEquals(205.5, mount.method_23317(), "parks on node 0 of its own track");
        // Neither the node nor the mount is given a Track, and the mount still finds that node.
        run("/summon spygame:sniper_node 170.5 64 170.5 {Id:0}", "/summon spygame:sniper_mount 175 64 175", "tick 2");
        assertEquals(170.5, last(SniperMountEntity.class).method_23317(), "with no NBT a mount reads track 0");
        run("/ride Player mount " + id, "sneak on", "tick");
        assertSame(client(id), mc.field_1724.method_5854(), "sneaking does not dismount");
        // Walking one way drives the mount node by node to node 3, where it stops; the rider sits
        // 1 block above it, and the server copy follows.
        run("walk 0 -1 80");
        class_1297 m = client(id);
        assertEquals(215.5, m.method_23317(), 0.1);
        assertEquals(210.5, m.method_23321(), 0.1, "right runs to the last node and stops there");
        assertEquals(m.method_23318() + 1, mc.field_1724.method_23318(), 1e-6, "the rider sits on the mount");
        assertEquals(m.method_23321(), mc.field_1724.method_23321(), 1e-6);
        assertEquals(m.method_23321(), GameHarness.server(id).method_23321(), 1e-6, "the server follows the client's mount");
        // Walking the other way for 100 steps brings it back along the same nodes to node 0, where
        // it stops.
        run("walk 0 1 100");
        assertEquals(205.5, m.method_23317(), 0.1);
        assertEquals(200.5, m.method_23321(), 0.1, "left runs back to the first node and stops there");
        run("sneak off");
    }
}
