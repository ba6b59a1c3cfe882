/*
 * Checks the actions a disguised spy gets on the hotbar at npc_spots and from waiters: a statue
 * stand, a bookshelf, bar drinks and a watch. @BeforeAll starts one game with the local player
 * disguised. Each test stands on a spot at its own x, waits through until and use for an action to
 * be offered, uses it, and then checks block states, NPC flags, waiter brain memories and
 * scoreboard values. hotbar, block and mem read fresh state on every call so that until can poll
 * them.
 */
package net.bralebex.spygame;

import net.bralebex.spygame.block.custom.StatueStandBlock;
import net.bralebex.spygame.block.entity.StatueStandBlockEntity;
import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.*;
import net.tslat.smartbrainlib.util.BrainUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static net.bralebex.spygame.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

/** The disguised spy's hotbar and object actions; one map area 1000 blocks apart per test. */
class SpyObjectActionsTest {
    @BeforeAll
    static void runningGame() {
        objectives();
        run("/disguise grian", "/game start", "tick 1", "render"); // drawing the third-person spy makes the local animation indicator
    }

    private static void until(int max, String what, BooleanSupplier done) {
        // The condition is checked before each tick, so a condition that already holds costs no
        // tick. The final assertion checks it once more after at most max ticks.
        for (int t = 0; t < max && !done.getAsBoolean(); t++)
            run("tick 1");
        assertTrue(done.getAsBoolean(), what + " within " + max + " ticks");
    }

    /** Steps onto the spot at (x, 64, 0.5) and stands still, which refreshes the hotbar. */
    private static void stepOn(int x) {
        // The spot lies at z = 0.5. The player starts just north of it, walks onto it, then stands
        // still for 12 ticks; that wait is what brings the hotbar back.
        run("tp " + x + ".5 64 -0.1", "walk 1 0 2", "tick 12");
    }

    /** The hotbar as the player sees it. */
    private static List<String> hotbar() {
        List<String> names = new ArrayList<>();
        // Only the nine hotbar slots are read. Empty slots are skipped, so list positions match
        // slot numbers only when no slot before them is empty.
        for (int i = 0; i < 9; i++) {
            class_1799 s = game().client().field_1724.method_31548().method_5438(i);
            if (!s.method_7960())
                names.add(s.method_7909().method_7864(s).getString());
        }
        return names;
    }

    /** Uses a slot once the busy indicator has ended and the hotbar offers that action. */
    private static void use(int slot, String action) {
        // endsWith ignores the numeral prefix such as "II ". The hotbar list is read again on
        // every poll, for up to 80 ticks.
        until(80, action + " offered (hotbar " + hotbar() + ")", () -> hotbar().size() >= slot && hotbar().get(slot - 1).endsWith(action));
        run("use " + slot);
    }

    private static NPCEntity npc() { return ((SpyGameEssentials) player()).getNpcEntity(); }

    /**
     * Server-side block state at (x, y, z), read again on every call.
     */
    private static class_2680 block(int x, int y, int z) { return game().server().method_30002().method_8320(new class_2338(x, y, z)); }

    /**
     * A brain memory of the entity; tests compare it with null when it is expected to be cleared.
     */
    private static <T> T mem(class_1309 e, class_4140<T> m) { return BrainUtils.getMemory(e, m); }

    @Test
    void hotbarFollowsTheSpotAndClearsWhileWalkingOrUndisguised() {
        // A Type 4 spot offers both watch actions.
        run("/summon spygame:npc_spot 1000.5 64 0.5 {Type:4,Rotation:[90f,0f]}");
        stepOn(1000);
        assertEquals(List.of("I Check Watch", "II Check Watch To Add Time"), hotbar());
        // Walking off the spot empties the hotbar; standing on it again for 12 ticks brings the
        // actions back.
        run("walk 0 1 1", "tick 1");
        assertEquals(List.of(), hotbar());
        run("walk 0 -1 1", "tick 12");
        assertEquals(List.of("I Check Watch", "II Check Watch To Add Time"), hotbar());
        // Not disguised: the action item fails and changes nothing.
        int timer = score("$game", "gameTimer");
        run("/disguise");
        assertTrue(run("use 2").contains("client FAIL, server FAIL"));
        // 80 ticks is well past the 2.5 s fill that the last test waits out, so any time added
        // would show by now.
        run("tick 80");
        assertFalse(((SpyGameEssentials) game().client().field_1724).isAddingTime());
        assertEquals(timer, score("$game", "gameTimer"));
        // The disguise is restored and the spot left behind. Rendering again recreates the local
        // animation indicator.
        run("/disguise grian", "render", "walk 0 1 1", "tick 12");
    }

    @Test
    void statueIsTakenPutBackAndSwapped() {
        // A Type 1 spot next to a stand holding statue type 2. With the swap task disabled, only
        // placing the statue is offered.
        run("/summon spygame:npc_spot 2000.5 64 0.5 {Type:1,Rotation:[90f,0f]}",
                "/setblock 2001 64 0 spygame:statue_stand[facing=east,statue_type=2]", "/game task swap_statue disable");
        stepOn(2000);
        assertEquals(List.of("I Pick Up Statue"), hotbar());
        // The block entity is kept so that, after the pick-up, its cached state can be checked
        // against the world.
        class_2586 stand = game().server().method_30002().getBlockEntities().get(new class_2338(2001, 64, 0));
        assertInstanceOf(StatueStandBlockEntity.class, stand); // the stand's block entity
        use(1, "Pick Up Statue");
        assertFalse(block(2001, 64, 0).method_11654(StatueStandBlock.STATUE_PLACED));
        assertSame(block(2001, 64, 0), stand.method_11010());
        assertTrue(npc().isHoldingStatue());
        assertEquals(2, npc().getStatueType());
        until(40, "place offered", () -> hotbar().contains("I Place Statue"));
        assertEquals(List.of("I Place Statue"), hotbar()); // the swap task is disabled
        use(1, "Place Statue");
        assertFalse(npc().isHoldingStatue());
        until(30, "statue back", () -> block(2001, 64, 0).method_11654(StatueStandBlock.STATUE_PLACED));
        assertEquals(2, block(2001, 64, 0).method_11654(StatueStandBlock.STATUE_TYPE));

        // With the swap task enabled, slot 2 offers the swap. The new type is 1 or 3, never the 2
        // that was held, and swapStatue counts once.
        run("/game task swap_statue enable");
        use(1, "Pick Up Statue");
        until(40, "place offered", () -> hotbar().contains("I Place Statue"));
        assertEquals(List.of("I Place Statue", "II Swap And Place Statue"), hotbar());
        assertEquals(0, score("Player", "swapStatue"));
        use(2, "Swap And Place Statue");
        run("tick 1");
        int swapped = block(2001, 64, 0).method_11654(StatueStandBlock.STATUE_TYPE);
        assertTrue(swapped == 1 || swapped == 3, "new type " + swapped);
        assertEquals(1, score("Player", "swapStatue"));
        until(30, "swapped statue placed", () -> block(2001, 64, 0).method_11654(StatueStandBlock.STATUE_PLACED));
        use(1, "Pick Up Statue");
        until(40, "place offered", () -> hotbar().contains("I Place Statue"));
        assertEquals(List.of("I Place Statue"), hotbar()); // the swap task is done
        use(1, "Place Statue");
        until(30, "statue back", () -> block(2001, 64, 0).method_11654(StatueStandBlock.STATUE_PLACED));
        // A second spot between two stands: a pick-up empties only the west stand at 2499 and
        // leaves the east one filled.
        run("/summon spygame:npc_spot 2500.5 64 0.5 {Type:1,Rotation:[90f,0f]}",
                "/setblock 2499 64 0 spygame:statue_stand[facing=west,statue_type=3]", "/setblock 2501 64 0 spygame:statue_stand[facing=east,statue_type=1]");
        stepOn(2500);
        use(1, "Pick Up Statue");
        assertFalse(block(2499, 64, 0).method_11654(StatueStandBlock.STATUE_PLACED));
        assertTrue(block(2501, 64, 0).method_11654(StatueStandBlock.STATUE_PLACED), "one statue taken from two stands");
        use(1, "Place Statue");
        until(30, "statue back", () -> block(2499, 64, 0).method_11654(StatueStandBlock.STATUE_PLACED));
        // The state dump still lists the first stand's block entity. Replacing the stand with a
        // bookshelf removes it.
        assertTrue(run("state").contains("== block entities\n  BlockPos{x=2001, y=64, z=0} spygame:statue_stand_block_entity\n"));
        run("/setblock 2001 64 0 minecraft:bookshelf");
        assertNull(game().server().method_30002().getBlockEntities().get(new class_2338(2001, 64, 0)));
    }

    @Test
    void bookIsTakenFromTheShelfReadAndReturned() {
        // A Type 2 spot with a bookshelf one block above the floor offers Grab Book. Grabbing
        // starts the reading at once.
        run("/summon spygame:npc_spot 3000.5 64 0.5 {Type:2,Rotation:[90f,0f]}", "/setblock 3001 65 0 minecraft:bookshelf");
        stepOn(3000);
        use(1, "Grab Book");
        assertTrue(npc().isHoldingBook() && npc().isReadingBook());
        until(40, "book actions", () -> hotbar().contains("II Return Book"));
        assertEquals(List.of("I Stop Reading Book", "II Return Book"), hotbar());
        use(1, "Stop Reading Book");
        assertFalse(npc().isReadingBook());
        // After stopping, Start Reading comes back within 5 ticks.
        until(5, "start offered", () -> hotbar().contains("I Start Reading Book"));
        use(2, "Return Book");
        assertFalse(npc().isHoldingBook());
        until(40, "grab offered again", () -> hotbar().equals(List.of("I Grab Book")));
    }

    @Test
    void barDrinkDemandedBehindTheHeadPurloinedCleanedUpAndSipped() {
        // Two bar spots, and a waiter held at the counter with its x locked at 4005.5.
        run("/summon spygame:npc_spot 4000.5 64 0.5 {Type:3}", "/summon spygame:npc_spot 4002 64 5 {Type:3}",
                "/summon spygame:waiter 4005.5 64 0.5 {AtCounter:1b,XLocked:1b,LockedX:4005.5f}");
        WaiterNPCEntity waiter = last(WaiterNPCEntity.class);
        stepOn(4000);
        assertEquals(List.of("I Request Drink From Waiter", "II Demand Drink From Waiter"), hotbar());
        run("/summon spygame:npc 4002 64 8 {Identity:5}", "/summon spygame:npc 4002 64 2 {Identity:6}");
        // Up to 150 ticks for both summoned guests to enter the waiter's serve queue.
        until(150, "two guests queued", () -> mem(waiter, ModMemoryModules.BAR_SERVE_LIST) instanceof List<?> q && q.size() == 2);
        // A copy taken before demanding, so the expected order can be built from it. Demanding
        // puts the player second, just behind the head of the queue.
        List<class_1309> before = new ArrayList<>(mem(waiter, ModMemoryModules.BAR_SERVE_LIST));
        run("use 2");
        assertEquals(List.of(before.get(0), player(), before.get(1)), mem(waiter, ModMemoryModules.BAR_SERVE_LIST));
        assertTrue(((SpyGameEssentials) player()).isDrinkOrdered());

        // Up to 600 ticks for the waiter to reach the player and present the drink.
        until(600, "served", () -> waiter.isPresenting() && mem(waiter, ModMemoryModules.NPC_TARGET) == player());
        // While the waiter presents, slot 2 becomes the purloin action. It takes the list, hands
        // over the drink and starts the clean-up.
        use(2, "Purloin Guest List From Waiter");
        assertEquals(1, score("Player", "purloinGuestList"));
        assertFalse(waiter.hasList());
        assertTrue(npc().isHoldingDrink() && waiter.isCleaningUp() && waiter.drinkTaken());
        // 45 ticks later the waiter still targets the player. Within 10 more ticks the clean-up
        // ends, the target clears and the player leaves the queue.
        run("tick 45");
        assertSame(player(), mem(waiter, ModMemoryModules.NPC_TARGET));
        until(10, "clean-up payload", () -> !waiter.isCleaningUp());
        assertNull(mem(waiter, ModMemoryModules.NPC_TARGET));
        assertFalse(((List<?>) mem(waiter, ModMemoryModules.BAR_SERVE_LIST)).contains(player()));

        use(1, "Take Sip Of Drink");
        use(1, "Take Sip Of Drink");
        assertTrue(npc().isHoldingDrink());
        use(1, "Take Sip Of Drink");
        assertFalse(npc().isHoldingDrink()); // released on the third sip
        run("tick 60"); // let the sip end: walking during it would cancel it
    }

    @Test
    void roamingWaiterBringsTheDrinkToThePlayerWhoGulpsIt() {
        // Same approach as stepOn, but with no spot: a roaming waiter alone offers the drink
        // request.
        run("/summon spygame:waiter 5010.5 64 8.5", "tp 5000.5 64 -0.1", "walk 1 0 2", "tick 12");
        WaiterNPCEntity waiter = last(WaiterNPCEntity.class);
        assertEquals(List.of("I Request Drink From Waiter"), hotbar()); // no spot needed
        run("use 1", "tick 1");
        assertSame(player(), mem(waiter, ModMemoryModules.NPC_TARGET));
        // The waiter looks at a point 1.5 blocks from the player, measured horizontally as
        // hypot(dx, dz).
        class_243 target = mem(waiter, class_4140.field_18445).getLookTarget().method_18991(); // behind the player's NPC
        assertEquals(1.5, Math.hypot(target.field_1352 - player().method_23317(), target.field_1350 - player().method_23321()), 1e-6);
        until(300, "presenting", waiter::isPresenting);
        until(5, "take offered", () -> hotbar().contains("I Take Drink From Waiter"));
        use(1, "Take Drink From Waiter");
        assertTrue(npc().isHoldingDrink() && waiter.drinkTaken());
        // Holding the drink offers sip and gulp. A gulp (slot 2) empties the drink in one use, and
        // the 60 ticks let it finish.
        until(60, "sip and gulp", () -> hotbar().equals(List.of("I Take Sip Of Drink", "II Gulp Entire Drink")));
        run("use 2");
        assertFalse(npc().isHoldingDrink());
        run("tick 60");
    }

    @Test
    void watchCheckAddsTimeOnlyWhenTheIndicatorEnds() {
        run("/summon spygame:npc_spot 6000.5 64 0.5 {Type:4,Rotation:[90f,0f]}");
        stepOn(6000);
        int timer = score("$game", "gameTimer");
        // The plain watch check leaves gameTimer as it was.
        use(1, "Check Watch");
        run("tick 60");
        assertEquals(timer, score("$game", "gameTimer"));
        use(2, "Check Watch To Add Time");
        // Walking away 5 ticks into the fill still plays the timer beep but adds no time.
        assertTrue(run("tick 5", "walk 0 1 1", "tick 60").contains("timerbeep"));
        assertEquals(timer, score("$game", "gameTimer")); // walked out of: no time added
        stepOn(6000);
        use(2, "Check Watch To Add Time");
        // The fill lasts 2.5 s, 50 ticks at 20 per second. So after 48 ticks nothing is added, and
        // the +900 must appear within 4 more ticks.
        run("tick 48"); // the fill lasts 2.5 s
        assertEquals(timer, score("$game", "gameTimer"));
        until(4, "time added", () -> score("$game", "gameTimer") == timer + 900);
        run("tick 60");
        assertEquals(timer + 900, score("$game", "gameTimer")); // once
    }
}
