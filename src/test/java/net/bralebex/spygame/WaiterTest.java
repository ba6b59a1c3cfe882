package net.bralebex.spygame;

import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_4140;
import net.tslat.smartbrainlib.util.BrainUtils;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoAnimatable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static net.bralebex.spygame.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

/** The waiter serves. Each test has its own map region, far from the others (sensors reach 50, waiter lookups 100). */
class WaiterTest {
    private static boolean gameStarted;

    private static <T> T mem(class_1309 e, class_4140<T> m) { return BrainUtils.getMemory(e, m); }

    /** The animation the client copy's controller plays now, or "-". */
    private static String anim(class_1297 e, String controller) {
        var c = ((GeoAnimatable) client(e.method_5628())).getAnimatableInstanceCache().getManagerForId(e.method_5628())
                .getAnimationControllers().get(controller).getCurrentAnimation();
        return c == null ? "-" : c.animation().name();
    }

    /** Ticks one at a time until the condition holds; fails after max ticks. */
    private static void until(String what, int max, BooleanSupplier cond) {
        for (int i = 0; i < max && !cond.getAsBoolean(); i++)
            run("tick 1");
        assertTrue(cond.getAsBoolean(), what + " within " + max + " ticks");
    }

    private static WaiterNPCEntity waiter(String nbtPos) {
        run("/summon spygame:waiter " + nbtPos);
        return last(WaiterNPCEntity.class);
    }

    private static NPCEntity npc(String pos) {
        run("/summon spygame:npc " + pos + " {Identity:5}");
        return last(NPCEntity.class);
    }

    /** A disguised player in a running game, standing on a bar spot, asks the counter waiter for a drink. */
    private static void playerOrdersAtBar(double x) {
        if (!gameStarted) {
            objectives();
            run("/disguise grian", "/game start");
            gameStarted = true;
        }
        run("tp " + x + " 64 1.8", "walk 1 0 1", "tick 10"); // a step refreshes the hotbar; then stand still
        assertTrue(run("use 1").contains("Request Drink From Waiter"));
    }

    @Test
    void roamingWaiterPresentsBehindAStillNpcAndWalksAwayWhenNotTaken() {
        // No spots: the NPC has no activity, so it never takes the drink (taking one needs an activity).
        NPCEntity guest = npc("-2000 64 0");
        run("tick 5");
        WaiterNPCEntity w = waiter("-1997 64 3");
        until("offer", 60, w::isPresenting);
        assertEquals(-1999.5, w.method_23317(), 1e-6);
        assertEquals(-1.0, w.method_23321(), 1e-6); // 1.5 behind the yaw-0 guest
        assertSame(guest, mem(w, ModMemoryModules.NPC_TARGET));
        run("tick 1");
        assertTrue(((WaiterNPCEntity) client(w.method_5628())).isPresenting());
        assertEquals("present_drink", anim(w, "waiting_controller"));
        run("tick 138");
        assertTrue(w.isPresenting());
        assertEquals(Boolean.TRUE, mem(guest, ModMemoryModules.WAITER_IN_RANGE));
        run("tick 1"); // 140 ticks after the offer
        assertFalse(w.isPresenting());
        assertNull(mem(w, ModMemoryModules.NPC_TARGET));
        assertSame(guest, mem(w, ModMemoryModules.LAST_NPC_TARGET));
        assertTrue(guest.handsEmpty());
        run("tick 60"); // the only candidate is the last target: no new offer
        assertFalse(w.isPresenting());
        assertNull(mem(w, ModMemoryModules.NPC_TARGET));
    }

    @Test
    void roamingOfferEndsWhenThePatronStartsWalking() {
        NPCEntity guest = npc("-1700 64 0");
        run("tick 5");
        WaiterNPCEntity w = waiter("-1697 64 3");
        until("offer", 60, w::isPresenting);
        run("/summon spygame:npc_spot -1694 64 -6 {Type:1}"); // the guest picks it up and walks there
        until("the guest walks", 100, () -> !guest.notMoving());
        assertFalse(w.isPresenting()); // dropped at once, while the guest is still in range
        assertTrue(w.method_5739(guest) < 2.5);
        assertNull(mem(w, ModMemoryModules.NPC_TARGET));
        assertNull(mem(w, class_4140.field_18446));
        assertFalse(w.drinkTaken());
    }

    @Test
    void npcAtAnotherActivityTakesTheRoamingWaitersDrink() {
        // GrabDrink away from the counter is a coin flip (unseeded), so ten independent pairs: NPCs standing at statue
        // spots (activity STATUE, so CheckIfNotAtBarSpot holds), each with its own waiter 200 blocks from the next.
        List<NPCEntity> guests = new ArrayList<>();
        List<WaiterNPCEntity> waiters = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            run("/summon spygame:npc_spot " + (2000 + 200 * i) + " 64 0 {Type:1}");
            guests.add(npc((2000 + 200 * i) + " 64 3"));
        }
        run("tick 60");
        for (int i = 0; i < 10; i++)
            waiters.add(waiter((2002 + 200 * i) + " 64 -2"));
        int[] taker = {-1};
        until("a guest takes a drink", 320, () -> {
            for (int i = 0; i < 10; i++)
                if (guests.get(i).isHoldingDrink()) taker[0] = i;
            return taker[0] >= 0;
        });
        NPCEntity guest = guests.get(taker[0]);
        WaiterNPCEntity w = waiters.get(taker[0]);
        assertTrue(w.drinkTaken());
        assertSame(guest, mem(w, ModMemoryModules.LAST_NPC_TARGET));
        run("tick 1");
        assertTrue(((NPCEntity) client(guest.method_5628())).isHoldingDrink());
        assertEquals("grab_drink", anim(guest, "drink_controller"));
        run("tick 50"); // TellWaiterToFinishCleaningUp
        assertFalse(w.drinkTaken() || w.isPresenting() || w.isCleaningUp());
        assertNull(mem(w, ModMemoryModules.NPC_TARGET));
        assertTrue(guest.isHoldingDrink());
    }

    @Test
    void counterWaiterServesTheBarQueueInOrderAlongItsLockedLine() {
        // Bar spot facing west: its long axis is z; the X-locked waiter walks along z on x = -1401.5.
        run("/summon spygame:npc_spot -1400 64 2 {Type:3,Rotation:[90f,0f]}");
        NPCEntity a = npc("-1397 64 0"), b = npc("-1397 64 4");
        WaiterNPCEntity w = waiter("-1401.5 64 9 {AtCounter:1b,XLocked:1b,LockedX:-1401.5f}");
        until("both order", 300, () -> {
            List<class_1309> q = mem(w, ModMemoryModules.BAR_SERVE_LIST);
            return q != null && q.size() == 2;
        });
        List<class_1309> queue = mem(w, ModMemoryModules.BAR_SERVE_LIST);
        NPCEntity first = (NPCEntity) queue.get(0), second = (NPCEntity) queue.get(1);
        for (NPCEntity patron : List.of(first, second)) {
            until("serve", 200, w::isPresenting);
            assertSame(patron, mem(w, ModMemoryModules.NPC_TARGET));
            assertEquals(patron.method_23321(), w.method_23321(), 0.02); // snapped; a last step of up to 0.01 may follow
            assertEquals(-1401.5, w.method_23317(), 1e-6);
            assertEquals(0, Math.floorMod(Math.round(w.method_36454()) - 270, 360)); // faces the patron: its yaw 90 + 180
            run("tick 1");
            assertEquals("bar_serve_both", anim(w, "serve_controller"));
            until("patron takes", 220, patron::isHoldingDrink);
            assertTrue(w.isCleaningUp() && w.drinkTaken() && !w.isPresenting());
            run("tick 1");
            assertEquals("bar_grab_drink", anim(patron, "drink_controller"));
            assertEquals("bar_patron_take_drink", anim(w, "serve_controller"));
            until("told to finish", 60, () -> !w.isCleaningUp());
            assertFalse(((List<?>) mem(w, ModMemoryModules.BAR_SERVE_LIST)).contains(patron));
        }
        assertTrue(((List<?>) mem(w, ModMemoryModules.BAR_SERVE_LIST)).isEmpty());
        assertTrue(a.isHoldingDrink() && b.isHoldingDrink());
        assertEquals(-1401.5, w.method_23317(), 1e-6);
    }

    @Test
    void counterWaiterTakesBackAnUntakenDrinkThenServesTheNextInQueue() {
        run("/summon spygame:npc_spot 1002 64 2 {Type:3}");
        WaiterNPCEntity w = waiter("1008 64 0.5 {AtCounter:1b,ZLocked:1b,LockedZ:0.5f}");
        playerOrdersAtBar(1002);
        until("serve", 60, w::isPresenting);
        run("tick 1");
        assertTrue(run("use 1").contains("Take Drink From Waiter")); // the spy's drink is cleaned up by its payload
        until("cleaned up", 60, () -> !w.isCleaningUp());
        assertFalse(w.isPresenting() || w.drinkTaken());
        assertTrue(run("tp 1002 64 1.8", "walk 1 0 1", "tick 10", "use 2").contains("Gulp Entire Drink"));
        playerOrdersAtBar(1002);
        NPCEntity guest = npc("1005 64 5"); // orders after the player
        until("serve", 60, w::isPresenting);
        assertSame(player(), mem(w, ModMemoryModules.NPC_TARGET));
        assertEquals(0.5, w.method_23321(), 1e-6);
        assertEquals(1002.0, w.method_23317(), 0.02);
        until("take back", 101, () -> !w.isPresenting());
        assertTrue(w.isCleaningUp());
        assertFalse(w.drinkTaken());
        assertFalse(((List<?>) mem(w, ModMemoryModules.BAR_SERVE_LIST)).contains(player()));
        assertNull(mem(w, ModMemoryModules.NPC_TARGET));
        run("tick 1");
        assertEquals("bar_take_both", anim(w, "serve_controller"));
        run("tick 49");
        assertFalse(w.isCleaningUp()); // FinishCleaningUp
        until("the guest is served next", 300, w::isPresenting);
        assertSame(guest, mem(w, ModMemoryModules.NPC_TARGET));
        assertEquals(0.5, w.method_23321(), 1e-6);
        until("the guest takes it", 110, guest::isHoldingDrink);
    }

    @Test
    void counterServeEndsWhenThePatronWalksAway() {
        run("/summon spygame:npc_spot 1402 64 2 {Type:3}");
        WaiterNPCEntity w = waiter("1396 64 0.5 {AtCounter:1b,ZLocked:1b,LockedZ:0.5f}");
        playerOrdersAtBar(1402);
        until("serve", 60, w::isPresenting);
        run("walk 0 1 1"); // walking cancels the order; CheckIfPatronGone ends the serve
        until("patron gone", 5, () -> !w.isPresenting());
        run("tick 1");
        assertTrue(w.isCleaningUp());
        assertTrue(((List<?>) mem(w, ModMemoryModules.BAR_SERVE_LIST)).isEmpty());
        assertEquals("bar_take_both", anim(w, "serve_controller"));
        run("tick 50");
        assertFalse(w.isCleaningUp());
        assertNull(mem(w, ModMemoryModules.NPC_TARGET));
    }

    @Test
    void counterLocksAndTheirGaps() {
        // A lock without a stored spot captures the position on the first tick.
        WaiterNPCEntity held = waiter("-2600 64 7 {AtCounter:1b,ZLocked:1b}");
        run("tick 1");
        assertEquals(-2599.5f, held.getLockedX());
        assertEquals(7.5f, held.getLockedZ());
        // AtCounter with neither lock never serves its queue.
        run("/summon spygame:npc_spot -2300 64 2 {Type:3}");
        NPCEntity guest = npc("-2300 64 5");
        WaiterNPCEntity idle = waiter("-2296 64 0.5 {AtCounter:1b}");
        until("order", 300, () -> mem(idle, ModMemoryModules.BAR_SERVE_LIST) != null);
        run("tick 200");
        assertFalse(idle.isPresenting());
        assertEquals(-2295.5, idle.method_23317(), 1e-6);
        assertEquals(List.of(guest), mem(idle, ModMemoryModules.BAR_SERVE_LIST));
    }
}
