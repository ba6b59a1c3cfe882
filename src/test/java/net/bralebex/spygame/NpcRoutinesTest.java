/*
 * Builds small maps from console commands, one area per test with x coordinates 200 apart, and
 * ticks the game until each NPC routine reaches its next state. The routines covered are sensing,
 * choosing and walking to a free spot, the statue, book, bar, balcony and conversation-circle
 * routines, an ambassador near a disguised player, and a standing bodyguard. Checks read brain
 * memories through BrainUtils, positions and yaw on the server entity, stand block state, and the
 * animation each controller holds on the client copy. Every summon is fetched back with last, so
 * each helper must run right after its summon.
 */
package net.bralebex.spygame;

import net.bralebex.spygame.block.custom.StatueStandBlock;
import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.*;
import net.bralebex.spygame.util.NPCActivities;
import net.minecraft.*;
import net.tslat.smartbrainlib.util.BrainUtils;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoAnimatable;

import java.util.List;
import java.util.function.BooleanSupplier;

import static net.bralebex.spygame.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

/** Party NPCs and markers on maps set up from the console; each test has its own area 200 blocks apart in x. */
class NpcRoutinesTest {
    private static NPCEntity npc(String pos, String nbt) {
        run("/summon spygame:npc " + pos + " " + nbt);
        return last(NPCEntity.class);
    }

    /**
     * The type picks the entity, npc_spot or conversation_circle, and both come back as
     * NPCSpotEntity.
     */
    private static NPCSpotEntity spot(String type, String pos, String nbt) {
        run("/summon spygame:" + type + " " + pos + " " + nbt);
        return last(NPCSpotEntity.class);
    }

    /**
     * The tests treat a null result as the memory being absent.
     */
    private static <T> T mem(class_1309 entity, class_4140<T> memory) {
        return BrainUtils.getMemory(entity, memory);
    }

    /** Ticks the game one tick at a time until done holds; fails after max ticks. Returns the ticks taken. */
    private static int until(int max, String what, BooleanSupplier done) {
        // The game ticks before each check, so the count is at least 1 even when the condition
        // already holds. AnimationTest's until checks first instead.
        for (int t = 1; t <= max; t++) {
            run("tick 1");
            if (done.getAsBoolean())
                return t;
        }
        // fail throws. Because it is generic, its result can stand as the int return.
        return fail(what + " not within " + max + " ticks");
    }

    /** The animation the client copy of the entity plays on a controller, "-" for none. */
    private static String anim(class_1297 entity, String controller) {
        GeoAnimatable copy = (GeoAnimatable) client(entity.method_5628());
        var current = copy.getAnimatableInstanceCache().<GeoAnimatable>getManagerForId(entity.method_5628())
                .getAnimationControllers().get(controller).getCurrentAnimation();
        return current == null ? "-" : current.animation().name();
    }

    private static boolean placed(int x, int y, int z) {
        return game().server().method_30002().method_8320(new class_2338(x, y, z)).method_11654(StatueStandBlock.STATUE_PLACED);
    }

    @Test
    void nearbySensorsSeeThirtyBlocksTowardPlusZ() {
        // Spot and waiter 30 blocks +z of the NPC, a second NPC 30 blocks +z of the waiter (box was z -50..+15).
        NPCEntity near = npc("200.5 64 0.5", "{Identity:1}");
        // Spot and waiter sit 30 blocks +z of near, and far sits another 30 blocks beyond, so the
        // waiter must see NPCs 30 blocks to either side.
        NPCSpotEntity spot = spot("npc_spot", "200.5 64 30.5", "{Type:4}");
        run("/summon spygame:waiter 203.5 64 30.5");
        WaiterNPCEntity waiter = last(WaiterNPCEntity.class);
        NPCEntity far = npc("200.5 64 60.5", "{Identity:2}");
        run("tick 1");
        assertEquals(List.of(spot), mem(near, ModMemoryModules.NEARBY_NPC_SPOT_ENTITIES));
        assertSame(waiter, mem(near, ModMemoryModules.NEAREST_WAITER_NPC));
        assertTrue(mem(waiter, ModMemoryModules.NEARBY_NPC_ENTITIES).containsAll(List.of(near, far)));
    }

    @Test
    void npcPicksTheFreeSpotWalksToItAndFacesIt() {
        // Two statue spots: one taken by a bodyguard (full), the free one 30 blocks toward +z, facing east.
        spot("npc_spot", "404.5 64 0.5", "{Type:1}");
        // The bodyguard stands on the first spot, so that spot counts as full.
        run("/summon spygame:bodyguard 404.5 64 0.5");
        NPCSpotEntity free = spot("npc_spot", "400.5 64 30.5", "{Type:1,Rotation:[-90f,0f]}");
        NPCEntity npc = npc("400.5 64 0.5", "{Identity:3}");
        until(40, "an activity", () -> mem(npc, ModMemoryModules.CURRENT_ACTIVITY) != null);
        assertEquals(NPCActivities.STATUE, mem(npc, ModMemoryModules.CURRENT_ACTIVITY));
        assertSame(free, mem(npc, ModMemoryModules.NPC_SPOT_TARGET));
        class_243 target = mem(npc, ModMemoryModules.TARGET_POS);
        // The target's x is the spot's exactly, while its z may sit up to 0.1 from the spot's.
        assertEquals(400.5, target.field_1352, 1e-9);
        assertEquals(30.5, target.field_1350, 0.1 + 1e-6);
        run("tick 2");
        assertEquals("walk", anim(npc, "walk_controller"));
        until(200, "arrival", npc::didReachSpot);
        // Five ticks after arrival, the NPC stands on the spot's centre and has taken the spot's
        // yaw of -90.
        run("tick 5");
        assertEquals(400.5, npc.method_23317(), 1e-6);
        assertEquals(30.5, npc.method_23321(), 1e-6);
        assertEquals(-90f, npc.method_36454(), 1e-4);
        assertEquals("-", anim(npc, "walk_controller"));

        // A spot that fills with someone else while the NPC heads for it is dropped.
        NPCSpotEntity other = spot("npc_spot", "420.5 64 0.5", "{Type:1}");
        NPCEntity second = npc("410.5 64 0.5", "{Identity:4}");
        until(40, "second NPC's activity", () -> mem(second, ModMemoryModules.CURRENT_ACTIVITY) != null);
        assertSame(other, mem(second, ModMemoryModules.NPC_SPOT_TARGET));
        // Teleporting the player onto the second NPC's target fills it, and two ticks later the
        // NPC has dropped its activity. The player is then sent back to the origin, away from
        // every test area.
        run("tp 420.5 64 0.5");
        run("tick 2");
        assertNull(mem(second, ModMemoryModules.CURRENT_ACTIVITY));
        run("tp 0.5 64 0.5");
    }

    @Test
    void statueRoutineTakesInspectsAndPutsBackTheStatue() {
        // Two statue spots, a type-3 stand east of each.
        spot("npc_spot", "600.5 64 0.5", "{Type:1,Rotation:[-90f,0f]}");
        spot("npc_spot", "600.5 64 6.5", "{Type:1,Rotation:[-90f,0f]}");
        run("/setblock 601 64 0 spygame:statue_stand[facing=west,statue_type=3]",
                "/setblock 601 64 6 spygame:statue_stand[facing=west,statue_type=3]");
        NPCEntity npc = npc("604.5 64 3.5", "{Identity:5}");
        // Either stand may be chosen, so the test waits for one to empty and works out z from
        // whichever stand is still placed.
        until(300, "statue taken", () -> !placed(601, 64, 0) || !placed(601, 64, 6));
        int z = placed(601, 64, 0) ? 6 : 0;
        run("tick 1");
        assertTrue(npc.isHoldingStatue());
        assertEquals(new class_2338(601, 64, z), mem(npc, ModMemoryModules.CONNECTED_STATUE_BLOCK_POS));
        assertEquals("grab_villager_statue", anim(npc, "statue_controller"));
        // Forty ticks on, the grab has given way to inspecting.
        run("tick 40");
        assertEquals("inspect_villager_statue", anim(npc, "statue_controller"));
        until(400, "statue put down", () -> !npc.isHoldingStatue());
        run("tick 1");
        assertEquals("place_villager_statue", anim(npc, "statue_controller"));
        // The NPC has let go, but the stand is not yet filled while the place animation plays.
        assertFalse(placed(601, 64, z));
        until(40, "stand filled", () -> placed(601, 64, z));
        assertNull(mem(npc, ModMemoryModules.CONNECTED_STATUE_BLOCK_POS));
        // Within 110 ticks the activity clears and is kept as LAST_ACTIVITY.
        until(110, "activity cleared", () -> mem(npc, ModMemoryModules.CURRENT_ACTIVITY) == null);
        assertEquals(NPCActivities.STATUE, mem(npc, ModMemoryModules.LAST_ACTIVITY));
        // The other statue spot is free, but the last activity is not chosen again.
        run("tick 100");
        assertNull(mem(npc, ModMemoryModules.CURRENT_ACTIVITY));
        assertTrue(placed(601, 64, 0) && placed(601, 64, 6));
    }

    @Test
    void bookRoutineReadsFromTheShelfBesideTheSpot() {
        spot("npc_spot", "800.5 64 0.5", "{Type:2,Rotation:[90f,0f]}");
        // Three bookshelves are set one block west of the spot and one block up, in a row from z
        // -1 to 1.
        run("/setblock 799 65 -1 minecraft:bookshelf", "/setblock 799 65 0 minecraft:bookshelf", "/setblock 799 65 1 minecraft:bookshelf");
        NPCEntity npc = npc("804.5 64 0.5", "{Identity:6}");
        until(300, "reading", npc::isReadingBook);
        run("tick 1");
        assertTrue(npc.isHoldingBook());
        assertEquals(NPCActivities.BOOK, mem(npc, ModMemoryModules.CURRENT_ACTIVITY));
        assertEquals("grab_book", anim(npc, "book_controller"));
        // Reading ends within 410 ticks, and the activity then clears within 110 more.
        until(410, "reading stops", () -> !npc.isReadingBook());
        until(110, "activity cleared", () -> mem(npc, ModMemoryModules.CURRENT_ACTIVITY) == null);
        assertEquals(NPCActivities.BOOK, mem(npc, ModMemoryModules.LAST_ACTIVITY));
    }

    @Test
    void orderingAtTheBarJoinsTheWaitersServeList() {
        // The bar spot has the waiter four blocks east of it and the NPC four blocks west.
        spot("npc_spot", "1000.5 64 0.5", "{Type:3,Rotation:[90f,0f]}");
        run("/summon spygame:waiter 1004.5 64 0.5");
        WaiterNPCEntity waiter = last(WaiterNPCEntity.class);
        NPCEntity npc = npc("996.5 64 0.5", "{Identity:7}");
        until(300, "order", () -> {
            // The serve list can be null before the waiter holds one, so null counts as not yet.
            List<class_1309> list = mem(waiter, ModMemoryModules.BAR_SERVE_LIST);
            return list != null && list.contains(npc);
        });
        run("tick 1");
        assertEquals(NPCActivities.DRINK, mem(npc, ModMemoryModules.CURRENT_ACTIVITY));
        assertEquals("order_drink", anim(npc, "drink_controller"));
        // The NPC is on the list only once.
        assertEquals(1, mem(waiter, ModMemoryModules.BAR_SERVE_LIST).size());
    }

    @Test
    void balconyRoutineLooksOutAndMovesOn() {
        NPCSpotEntity view = spot("npc_spot", "1200.5 64 0.5", "{Type:4,Rotation:[180f,0f]}");
        NPCEntity npc = npc("1200.5 64 5.5", "{Identity:8}");
        until(100, "arrival", npc::didReachSpot);
        run("tick 5");
        assertEquals(NPCActivities.BALCONY, mem(npc, ModMemoryModules.CURRENT_ACTIVITY));
        // Yaw 180 and -180 face the same way, so only the size is compared.
        assertEquals(180f, Math.abs(npc.method_36454()), 1e-4);
        assertEquals(0.5, npc.method_23321(), 1e-6);
        // The NPC lines up on the spot's z exactly but may stand up to four blocks off in x.
        assertTrue(Math.abs(npc.method_23317() - view.method_23317()) <= 4);
        until(210, "activity cleared", () -> mem(npc, ModMemoryModules.CURRENT_ACTIVITY) == null);
        assertEquals(NPCActivities.BALCONY, mem(npc, ModMemoryModules.LAST_ACTIVITY));
        // Moving on resets the reached flag.
        assertFalse(npc.didReachSpot());
    }

    @Test
    void conversationCircleRingTalkAndStop() {
        // Two large circles, so guests that leave one go to the other and keep trying to talk.
        List<NPCSpotEntity> circles = List.of(spot("conversation_circle", "1400.5 64 0.5", "{Size:3}"),
                spot("conversation_circle", "1400.5 64 10.5", "{Size:3}"));
        List<NPCEntity> npcs = List.of(npc("1397.5 64 3.5", "{Identity:9}"), npc("1403.5 64 3.5", "{Identity:10}"),
                npc("1397.5 64 7.5", "{Identity:11}"), npc("1403.5 64 7.5", "{Identity:12}"));
        // A one-element array lets the lambda record which NPC was found talking.
        NPCEntity[] talker = new NPCEntity[1];
        until(1500, "talking", () -> (talker[0] = npcs.stream().filter(NPCEntity::isTalking).findFirst().orElse(null)) != null);
        NPCEntity npc = talker[0];
        NPCSpotEntity circle = mem(npc, ModMemoryModules.NPC_SPOT_TARGET);
        assertTrue(circles.contains(circle) && npc.inCircle());
        double dx = npc.method_23317() - circle.method_23317(), dz = npc.method_23321() - circle.method_23321();
        // For Size 3, the talker stands 4/3 blocks from the circle's centre.
        assertEquals(4 / 3.0, Math.sqrt(dx * dx + dz * dz), 1e-3);
        // The yaw must point toward the centre. For example, an NPC due +z of it, with dx 0 and dz
        // 4/3, needs atan2(-4/3, -0) = -90 degrees, minus 90, which gives -180.
        assertEquals(Math.toDegrees(Math.atan2(-dz, -dx)) - 90, npc.method_36454(), 0.01);
        assertTrue(circle.getNumberOfTalkingNpcs() >= 1);
        run("tick 1");
        assertEquals("talk", anim(npc, "talk_controller"));
        // Counting the one tick and these 237, talking is still going 238 ticks after it was first
        // seen, and it must stop by 241.
        run("tick 237");
        assertTrue(npc.isTalking());
        until(3, "talking stops", () -> !npc.isTalking());
        // The circle's count must equal the NPCs still talking that target it, so a talker that
        // stops is taken off the count.
        long talkers = npcs.stream().filter(n -> n.isTalking() && mem(n, ModMemoryModules.NPC_SPOT_TARGET) == circle).count();
        assertEquals(talkers, circle.getNumberOfTalkingNpcs());
    }

    @Test
    void vipInRangeOfSpyFollowsADisguisedPlayerInItsSpot() {
        objectives();
        // The player stands on the statue spot (full), so the ambassador takes the balcony first.
        spot("npc_spot", "1600.5 64 0.5", "{Type:4,Rotation:[180f,0f]}");
        spot("npc_spot", "1610.5 64 0.5", "{Type:1}");
        // The player, disguised, stands on the statue spot ten blocks east of the balcony.
        run("/disguise grian", "tp 1610.5 64 0.5");
        NPCEntity vip = npc("1605.5 64 5.5", "{Identity:13,Ambassador:1b}");
        until(100, "walking", vip::isMoving);
        until(100, "standing", () -> !vip.isMoving());
        run("tick 5");
        assertEquals(NPCActivities.BALCONY, mem(vip, ModMemoryModules.CURRENT_ACTIVITY));
        // At 10 blocks from the VIP the flag is off, and after moving to 2 blocks away it is on
        // after a single tick.
        assertFalse(vip.isInRangeOfSpy());
        run("tp 1603.5 64 0.5", "tick 1");
        assertTrue(vip.isInRangeOfSpy());
        // Once the balcony is done it walks to the now free statue spot, away from the player.
        until(250, "walking on", vip::isMoving);
        // Walking away clears the flag within 20 ticks, and it stays clear once the VIP is at the
        // statue.
        until(20, "flag cleared", () -> !vip.isInRangeOfSpy());
        until(100, "at the statue", () -> mem(vip, ModMemoryModules.CURRENT_ACTIVITY) == NPCActivities.STATUE && !vip.isMoving());
        run("tick 5");
        assertFalse(vip.isInRangeOfSpy());
        // Toggles the disguise off and moves the player to the origin, out of this area.
        run("/disguise", "tp 0.5 64 0.5");
    }

    @Test
    void bodyguardStandsAndAnimates() {
        run("/summon spygame:bodyguard 1800.5 64 0.5");
        BodyguardNPCEntity guard = last(BodyguardNPCEntity.class);
        run("tick 40");
        // After 40 ticks the bodyguard is still exactly where it was summoned.
        assertEquals(1800.5, guard.method_23317(), 1e-9);
        assertEquals(0.5, guard.method_23321(), 1e-9);
        assertEquals("idle", anim(guard, "waiting_controller"));
    }
}
