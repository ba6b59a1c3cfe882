/*
 * Ticks the harness through console lines and reads which animation each named GeckoLib controller
 * holds, either on the server entity or on its client copy, which is found by the same id. One
 * test times a statue grab that the server triggers and only the client copy plays. The other
 * disguises the player and checks two things: the indicator's fill keeps the server player busy
 * with an empty action slot, and the stand is marked placed only once the place animation ends.
 */
package net.bralebex.spygame;

import net.bralebex.spygame.block.custom.StatueStandBlock;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;

import java.util.function.BooleanSupplier;

import static net.bralebex.spygame.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

/** Controllers run on the client by game time; triggered animations end after their file length. */
class AnimationTest {
    /**
     * The condition is checked before each tick, so one that already holds costs no tick. The
     * assert checks once more, so a condition that turns true on the last allowed tick still
     * passes. Unlike NpcRoutinesTest's until, this one returns nothing.
     */
    private static void until(int max, String what, BooleanSupplier done) {
        for (int t = 0; t < max && !done.getAsBoolean(); t++)
            run("tick 1");
        assertTrue(done.getAsBoolean(), what + " within " + max + " ticks");
    }

    /**
     * The manager is looked up by the id passed in, and every caller passes the entity's own
     * method_5628 value.
     */
    private static AnimationController<?> controller(GeoAnimatable animatable, int id, String name) {
        return animatable.getAnimatableInstanceCache().getManagerForId(id).getAnimationControllers().get(name);
    }

    /** What the controller plays now, "-" for nothing. */
    private static String anim(GeoAnimatable animatable, int id, String name) {
        var current = controller(animatable, id, name).getCurrentAnimation();
        return current == null ? "-" : current.animation().name();
    }

    /**
     * Fetches the client world's entity that has the server entity's id, so the client state is
     * read for the very entity the server made.
     */
    private static String copy(class_1297 serverEntity, String name) {
        return anim((GeoAnimatable) client(serverEntity.method_5628()), serverEntity.method_5628(), name);
    }

    private static boolean placed(int x, int z) {
        return game().server().method_30002().method_8320(new class_2338(x, 64, z)).method_11654(StatueStandBlock.STATUE_PLACED);
    }

    @Test
    void serverTriggeredGrabPlaysOnTheClientCopyForItsFileLength() {
        // The spot faces -90, and the stand one block east of it faces west. The NPC starts four
        // blocks away in both x and z.
        run("/summon spygame:npc_spot 3000.5 64 0.5 {Type:1,Rotation:[-90f,0f]}",
                "/setblock 3001 64 0 spygame:statue_stand[facing=west,statue_type=1]",
                "/summon spygame:npc 3004.5 64 4.5 {Identity:5}", "tick 2");
        NPCEntity npc = last(NPCEntity.class);
        assertEquals("idle_3", copy(npc, "idle_controller"));
        until(100, "walking", () -> copy(npc, "walk_controller").equals("walk"));
        // The grab is triggered on the server (AI); the client copy plays it: 1.25 s = 25 client ticks.
        until(400, "grab", () -> copy(npc, "statue_controller").equals("grab_block_statue"));
        assertEquals("-", copy(npc, "walk_controller"));
        assertTrue(controller((GeoAnimatable) client(npc.method_5628()), npc.method_5628(), "statue_controller").isPlayingTriggeredAnimation());
        assertEquals("-", anim(npc, npc.method_5628(), "statue_controller")); // nothing plays on the server
        // until returned on the first tick the grab showed. So the grab is still current 23 ticks
        // later and gone one tick after that, which pins its end to a one-tick window.
        run("tick 23");
        assertEquals("grab_block_statue", copy(npc, "statue_controller"));
        run("tick 1");
        assertEquals("inspect_block_statue", copy(npc, "statue_controller"));
    }

    @Test
    void indicatorFillGatesTheSpyAndStatuePlacementWaitsForItsAnimation() {
        objectives();
        // The player is set just beside the spot and then walks. The stand east of the spot holds
        // statue type 2.
        run("/disguise grian", "/game start",
                "/summon spygame:npc_spot 5000.5 64 0.5 {Type:1,Rotation:[90f,0f]}",
                "/setblock 5001 64 0 spygame:statue_stand[facing=east,statue_type=2]",
                "tp 5000.5 64 -0.1", "walk 1 0 2");
        // The client object cast to SpyGameEssentials gives the disguise NPC and the indicator as
        // the client holds them. server below is the server player, cast the same way.
        SpyGameEssentials spy = (SpyGameEssentials) game().client().field_1724;
        NPCEntity disguise = spy.getNpcEntity();
        assertEquals("walk", anim(disguise, disguise.method_5628(), "walk_controller")); // the spy NPC follows its moving flag
        run("tick 12");
        assertEquals("-", anim(disguise, disguise.method_5628(), "walk_controller"));
        assertNull(spy.getAnimationIndicatorEntity());
        run("render"); // the indicator is made when the disguised player is drawn
        var indicator = spy.getAnimationIndicatorEntity();
        assertNotNull(indicator);
        SpyGameEssentials server = (SpyGameEssentials) player();

        // The use output names the action, so this also checks what slot 1 offers.
        assertTrue(run("use 1").contains("Pick Up Statue"));
        run("tick 1");
        assertTrue(server.isBusyAnimating());
        assertEquals("fill", anim(indicator, indicator.method_5628(), "controller"));
        run("tick 23"); // fill of length 1 at speed 1/1.25: 25 ticks
        assertEquals("fill", anim(indicator, indicator.method_5628(), "controller"));
        assertTrue(server.isBusyAnimating());
        assertTrue(player().method_31548().method_5438(0).method_7960()); // busy: no actions
        // Two more ticks, 26 in all since the use, end the fill and the busy state together.
        run("tick 2");
        assertNotEquals("fill", anim(indicator, indicator.method_5628(), "controller"));
        assertFalse(server.isBusyAnimating());
        // Slot 0 refills within five ticks after the busy state clears, not on the same tick.
        until(5, "actions back", () -> !player().method_31548().method_5438(0).method_7960());
        assertEquals("inspect_crystal_statue", anim(disguise, disguise.method_5628(), "statue_controller"));

        assertTrue(run("use 1").contains("Place Statue"));
        run("tick 24"); // place_crystal_statue is 1.25 s
        assertEquals("place_crystal_statue", anim(disguise, disguise.method_5628(), "statue_controller"));
        // While the place animation plays, the stand is still empty and the server keeps the
        // connected position it will fill.
        assertFalse(placed(5001, 0));
        assertNotNull(server.getConnectedStatuePos());
        // Within three ticks the stand fills, the animation ends and both sides drop the connected
        // position.
        until(3, "StatuePlacedPayload", () -> placed(5001, 0));
        assertEquals("-", anim(disguise, disguise.method_5628(), "statue_controller"));
        assertNull(server.getConnectedStatuePos());
        assertNull(spy.getConnectedStatuePos());
        run("tick 40"); // the empty animation after the fill has ended and stays the current one
        // The or short-circuits, so tickDelay runs up to three times, and each call must return
        // false for the assert to pass.
        assertFalse(indicator.tickDelay() || indicator.tickDelay() || indicator.tickDelay(), "a finished empty animation re-arms no delay");
    }
}
