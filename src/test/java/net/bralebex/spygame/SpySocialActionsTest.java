/*
 * Checks, through the harness's text commands, the disguised spies' social actions: talking and
 * interrupting in conversation circles, real and fake double-agent contact, bugging, flirting,
 * statue, drink, watch and book actions, how walking cancels each one, and how movement snaps onto
 * spots. One @BeforeAll round is shared by every test, and tests run in method-name order. Each
 * test works in its own area (1000, 2000 … 8000), and any test that brings Alice in sends her back
 * to 9000. Assertions read both the client's local player and the server player to show that the
 * two sides agree.
 */
package net.bralebex.spygame;

import net.bralebex.spygame.entity.custom.ConversationCircleEntity;
import net.bralebex.spygame.block.custom.StatueStandBlock;
import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_745;
import net.tslat.smartbrainlib.util.BrainUtils;
import org.junit.jupiter.api.*;

import static net.bralebex.spygame.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

/** Social actions, cancelling and movement: the disguised local player "Player" (and the joined spy Alice) in areas 1000 blocks apart. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class SpySocialActionsTest {
    @BeforeAll
    static void round() {
        objectives();
        // Alice is parked at 9000,9000, outside every test area, so she only takes part where a
        // test teleports her in.
        run("join Alice op", "join Bob op", "/disguise grian", "as Alice /disguise grian", "/game start", "tick 5", "render", "tp Alice 9000 64 9000");
    }

    /**
     * The client's copy of the local player; tests check it alongside player(), the server side of
     * the same spy.
     */
    static class_1657 me() { return game().client().field_1724; }

    /**
     * Casts straight to SpyGameEssentials, so an entity without that interface fails with a
     * ClassCastException.
     */
    static NPCEntity npc(class_1297 player) { return ((SpyGameEssentials) player).getNpcEntity(); }

    static SpyGameEssentials spy(class_1297 player) { return (SpyGameEssentials) player; }

    static String anim(NPCEntity npc, String controller) {
        // Looks up the GeckoLib manager by entity id, then the named controller; an unknown
        // controller name makes get return null and this line throws.
        var current = npc.getAnimatableInstanceCache().getManagerForId(npc.method_5628()).getAnimationControllers().get(controller).getCurrentAnimation();
        return current == null ? null : current.animation().name();
    }

    static String hotbar() {
        // Produces one "name|" per hotbar slot 0–8, with an empty name for an empty slot, so a
        // bare hotbar reads "|||||||||".
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            class_1799 stack = me().method_31548().method_5438(i);
            names.append(stack.method_7960() ? "" : stack.method_7909().method_7864(stack).getString()).append('|');
        }
        return names.toString();
    }

    /** Right-clicks the hotbar slot whose action has that name. */
    static String use(String action) {
        // The limit -1 keeps trailing empty strings, so there are always nine entries even when
        // the last slots are empty; without it slots[i] could run past the array.
        String[] slots = hotbar().split("\\|", -1);
        // Slot names carry a numeral prefix such as "I Check Watch", so matching " " + action on
        // the end finds the slot regardless of its numeral.
        for (int i = 0; i < 9; i++)
            if (slots[i].endsWith(" " + action))
                return run("use " + (i + 1));
        throw new AssertionError(action + " not offered: " + hotbar());
    }

    /** Walks one tick north-to-south onto (x, z) and waits until the walk has settled. */
    static String enter(double x, double z) {
        // Starting 0.45 short of the target on z makes the one-tick step cross onto it; the 12
        // ticks let the walk settle before callers read the hotbar.
        return run("turn 0", "tp " + x + " 64 " + (z - 0.45), "walk 1 0 1", "tick 12");
    }

    @Test
    void talkInACircleThenInterrupt() {
        // Alice stands inside the circle so that her Begin Talking makes a speaker for the local
        // player to interrupt.
        run("/summon spygame:conversation_circle 1000 64 1000 {Size:2}", "tp Alice 1001 64 1000");
        ConversationCircleEntity circle = last(ConversationCircleEntity.class);
        enter(1000, 999);
        assertTrue(hotbar().contains("Begin Talking"), hotbar());
        class_1657 alice = game().server().method_3760().method_14566("Alice");
        run("as Alice use 1", "tick 1");
        assertEquals(1, circle.getNumberOfTalkingNpcs());
        assertTrue(hotbar().startsWith("I Interrupt Speaker|"), hotbar());
        use("Interrupt Speaker");
        assertTrue(npc(player()).isTalking() && npc(me()).isTalking() && npc(alice).isTalking());
        assertEquals("talk", anim(npc(me()), "talk_controller"));
        assertEquals(2, circle.getNumberOfTalkingNpcs());
        // Alice's talk ends at this point while the interrupter's lasts one tick longer, so the
        // count goes 2 → 1 → 0 across this tick and the next.
        run("tick 240");
        assertFalse(npc(alice).isTalking());
        assertEquals(1, circle.getNumberOfTalkingNpcs());
        run("tick 1");
        assertFalse(npc(player()).isTalking() || npc(me()).isTalking());
        assertEquals(0, circle.getNumberOfTalkingNpcs());
        // Sends Alice away so later tests find no second spy nearby.
        run("tp Alice 9000 64 9000");
    }

    @Test
    void contactTheDoubleAgentAndFakeContact() {
        run("/summon spygame:conversation_circle 2000 64 2000 {Size:2}", "/summon spygame:conversation_circle 2000 64 2100 {Size:2}",
                "/summon spygame:npc 2001 64 2100 {Identity:3,DoubleAgent:1b}", "tp Alice 2000 64 2001");
        enter(2000, 1999);
        // This circle has no double agent in it, which is why only the fake contact is offered.
        use("Fake Contact Double Agent");
        assertTrue(npc(me()).isTalking() && spy(me()).shouldBananaBread() && !spy(me()).isContacting());
        // Waits two ticks past the larger of the client and server contact ticks, so the
        // bananabread sound has played on both sides.
        String out = run("tick " + (Math.max(spy(me()).getContactTick(), spy(player()).getContactTick()) + 2));
        assertTrue(out.contains("spygame:bananabread category=players volume=1.0 pitch=1.0 heard by Player"), out);
        // Bob is not yet a sniper here, so he must not hear the fake contact; after his /sniper
        // below he does hear the real one.
        assertTrue(out.contains("bananabread category=players volume=1.0 pitch=1.0 heard by Alice") && !out.contains("heard by Bob"), out);
        assertEquals(0, score("Player", "contactDoubleAgent"));

        run("as Bob /sniper", "tp Alice 9000 64 9000");
        enter(2000, 2099);
        use("Contact Double Agent");
        assertTrue(spy(me()).isContacting());
        // Takes the earlier of the two contact ticks, so one tick before it neither side can have
        // completed the contact.
        int first = Math.min(spy(me()).getContactTick(), spy(player()).getContactTick());
        run("tick " + (first - 1));
        assertEquals(0, score("Player", "contactDoubleAgent"));
        // 62 more ticks then pass the contact point, and the score shows the single completed
        // contact.
        out = run("tick 62");
        assertEquals(1, score("Player", "contactDoubleAgent"));
        assertTrue(out.contains("bananabread category=players volume=1.0 pitch=1.0 heard by Bob"), out);
        assertTrue(npc(me()).isTalking());
        run("as Bob /sniper", "tick 200");
        assertFalse(hotbar().contains("II Contact Double Agent"), hotbar()); // the task is done
    }

    @Test
    void plantABugOnAStandingAmbassador() {
        run("/summon spygame:npc_spot 3000.5 64 3000.5 {Type:1}");
        enter(3000.5, 3000.5);
        run("/summon spygame:npc 3000.9 64 3000.5 {Identity:4,Ambassador:1b}");
        // A second step onto the same spot is taken after the ambassador is summoned, since the
        // first step ran before it existed.
        enter(3000.5, 3000.5);
        use("Plant Bug On Ambassador");
        assertEquals(1, score("Player", "bugAmbassador"));
        assertEquals("bug_left", anim(npc(me()), "bug_controller"));
        run("tick 1");
        assertFalse(hotbar().contains("Plant Bug"), hotbar());
    }

    @Test
    void flirtUntilTheTargetIsSeduced() {
        run("/summon spygame:npc_spot 4000.5 64 4000.5 {Type:1}");
        enter(4000.5, 4000.5);
        run("/summon spygame:npc 4000.9 64 4000.5 {Identity:5,SeductionTarget:1b}");
        NPCEntity target = last(NPCEntity.class);
        enter(4000.5, 4000.5);
        // Expected progress is (7 − distance) × 4.85, truncated; for example, at 0.4 blocks that
        // is 6.6 × 4.85 = 32.01 → 32, so three flirts give 96 and the fourth brings the total to
        // 100.
        int step = (int) ((7f - target.method_5739(player())) * 4.85);
        use("Flirt With Seduction Target");
        assertEquals(step, score("Player", "flirtProgress"));
        assertEquals(600, spy(me()).getFlirtCooldown());
        run("tick 2");
        assertEquals(598, spy(me()).getFlirtCooldown());
        // The scoreboard copy of the cooldown trails the client value by one tick: 599 against
        // 598.
        assertEquals(599, score("Player", "flirtCooldown"));
        use("Flirt With Seduction Target"); // during the cooldown: nothing gained, the cooldown restarts
        assertEquals(step, score("Player", "flirtProgress"));
        assertEquals(600, spy(me()).getFlirtCooldown());
        run("tick 600");
        assertEquals(0, spy(me()).getFlirtCooldown());
        // Again one tick behind: the client is at 0 while the score still reads 1.
        assertEquals(1, score("Player", "flirtCooldown"));
        run("tick 1");
        assertEquals(0, score("Player", "flirtCooldown"));
        // The target stands at 4000.9, so this is 7.6 blocks away.
        run("tp 4008.5 64 4000.5"); // beyond 7 blocks: nothing gained, the cooldown restarts
        use("Flirt With Seduction Target");
        assertEquals(step, score("Player", "flirtProgress"));
        assertEquals(600, spy(me()).getFlirtCooldown());
        run("tick 601");
        enter(4000.5, 4000.5);
        // 601 ticks between flirts clears the 600-tick cooldown each time, and the target is not
        // counted as flirted with until the last flirt.
        for (int i = 0; i < 3; i++) {
            assertEquals(0, score("Player", "flirtWithTarget"));
            use("Flirt With Seduction Target");
            run("tick 601");
        }
        assertEquals(100, score("Player", "flirtProgress"));
        assertEquals(1, score("Player", "flirtWithTarget"));
    }

    static boolean placed(int x, int y, int z) {
        // Reads the STATUE_PLACED property of the block state at that position in the server
        // world.
        return game().server().method_30002().method_8320(new class_2338(x, y, z)).method_11654(StatueStandBlock.STATUE_PLACED);
    }

    @Test
    void walkingCancelsEachKindOfAction() {
        run("/summon spygame:npc_spot 5000.5 64 5000.5 {Type:1}", "/setblock 5001 64 5000 spygame:statue_stand[facing=west,statue_type=2]");
        enter(5000.5, 5000.5);
        use("Pick Up Statue");
        run("tick 5");
        assertTrue(npc(me()).isHoldingStatue() && !placed(5001, 64, 5000));
        String out = run("walk 1 0 1", "tick 1");
        assertTrue(out.contains("sound spygame:clank"), out);
        assertEquals("cancel", anim(npc(me()), "statue_controller"));
        assertFalse(npc(me()).isHoldingStatue() || npc(player()).isHoldingStatue());
        assertTrue(placed(5001, 64, 5000));
        out += run("tick 11"); // the walk slides on along z: still one cancel
        // Splitting on the phrase and subtracting one counts how often Player heard the clank; the
        // continuing slide must not cancel a second time.
        assertEquals(1, out.split("clank category=players volume=1.0 pitch=1.0 heard by Player").length - 1, out);

        run("/summon spygame:conversation_circle 5020 64 5000 {Size:2}");
        enter(5020, 4999);
        use("Fake Contact Double Agent");
        out = run("tick 5", "walk 1 0 1", "tick 1");
        // Cancelling a fake contact plays a cough, unlike the silent cancel of plain talking
        // checked in the next test.
        assertTrue(out.contains("sound spygame:cough"), out);
        assertEquals("cancel", anim(npc(me()), "talk_controller"));
        assertFalse(npc(me()).isTalking() || npc(player()).isTalking());

        run("/summon spygame:npc_spot 5040 64 5000 {Type:3}", "/summon spygame:waiter 5040 64 5001.5 {AtCounter:1b,ZLocked:1b,LockedZ:5001.5}");
        WaiterNPCEntity waiter = last(WaiterNPCEntity.class);
        enter(5040.5, 5000.5);
        use("Request Drink From Waiter");
        // The order puts the server player into the waiter's serve list; cancelling by walking
        // must take it out again on both sides.
        assertTrue(BrainUtils.getMemory(waiter, ModMemoryModules.BAR_SERVE_LIST).contains(player()));
        run("walk 1 0 1", "tick 1");
        assertFalse(spy(me()).isDrinkOrdered() || spy(player()).isDrinkOrdered());
        assertFalse(BrainUtils.getMemory(waiter, ModMemoryModules.BAR_SERVE_LIST).contains(player()));
        run("tick 110");
        enter(5040.5, 5000.5);
        use("Request Drink From Waiter");
        run("tick 5");
        use("Take Drink From Waiter");
        run("tick 50");
        use("Take Sip Of Drink");
        run("tick 3", "walk 1 0 1", "tick 1");
        assertEquals("cancel", anim(npc(me()), "drink_controller"));
        assertEquals(0, spy(me()).getCleanUpTicks());
        run("tick 10");
        // The cancelled sip leaves the drink in hand; use would throw if Gulp Entire Drink were no
        // longer offered.
        use("Gulp Entire Drink");

        run("/summon spygame:npc_spot 5060.5 64 5000.5 {Type:4}");
        enter(5060.5, 5000.5);
        use("Check Watch To Add Time");
        out = run("tick 5", "walk 1 0 1", "tick 1");
        assertEquals("cancel", anim(npc(me()), "watch_controller"));
        out += run("tick 11");
        // Only the timed watch action beeps, and only once, even though the walk goes on for 11
        // more ticks.
        assertEquals(1, out.split("timerbeep category=players volume=1.0 pitch=1.0 heard by Player").length - 1, out);

        run("/summon spygame:npc_spot 5080.5 64 5000.5 {Type:2}", "/setblock 5081 65 5000 minecraft:bookshelf");
        enter(5080.5, 5000.5);
        use("Grab Book");
        run("tick 5");
        assertTrue(npc(me()).isReadingBook());
        run("walk 1 0 1", "tick 1");
        assertEquals("cancel", anim(npc(me()), "book_controller"));
        assertFalse(npc(me()).isReadingBook() || npc(player()).isReadingBook());
        run("tick 10");
        use("Return Book");
        run("tick 40");
        assertTrue(npc(me()).handsEmpty() && npc(player()).handsEmpty());
    }

    @Test
    void unarmedTalkAndPlainWatchCancelsAreSilent() {
        run("/summon spygame:conversation_circle 5100 64 5000 {Size:2}", "/summon spygame:npc_spot 5120.5 64 5000.5 {Type:4}");
        enter(5100, 4999);
        use("Begin Talking");
        String out = run("tick 5", "walk 1 0 1", "tick 1");
        assertFalse(npc(me()).isTalking());
        enter(5120.5, 5000.5);
        use("Check Watch");
        out += run("tick 5", "walk 1 0 1", "tick 1");
        assertEquals("cancel", anim(npc(me()), "watch_controller"));
        // Talking without a contact and the plain Check Watch cancel with no cough and no
        // timerbeep, in contrast to their armed versions above.
        assertFalse(out.contains("cough") || out.contains("timerbeep"), out);
    }

    @Test
    void movementPayloadsAndSnappingToSpots() {
        run("/summon spygame:npc_spot 6000.5 64 6000.5 {Type:1,Rotation:[90f,0f]}", "/summon spygame:npc 6000.5 64 6001.5 {Identity:4,Ambassador:1b}");
        NPCEntity vip = last(NPCEntity.class);
        // Waits up to 100 × 10 ticks until the ambassador has a spot target and stands still, so
        // the range checks below see it settled.
        for (int i = 0; i < 100 && (BrainUtils.getMemory(vip, ModMemoryModules.NPC_SPOT_TARGET) == null || !vip.notMoving()); i++)
            run("tick 10");
        run("/summon spygame:npc_spot 6070.5 64 6000.5 {Type:2,Rotation:[180f,0f]}", "turn 0", "tp 6000.3 64 5999.7", "walk 1 0 1", "tick 1");
        assertTrue(npc(player()).shouldAnimateMoving() && npc(me()).shouldAnimateMoving());
        assertEquals("walk", anim(npc(me()), "walk_controller"));
        run("tick 10");
        assertFalse(npc(player()).shouldAnimateMoving() || npc(me()).shouldAnimateMoving());
        // Walking onto a spot snaps x exactly to its centre and turns the body to the spot's
        // Rotation, here 90.
        assertEquals(6000.5, me().method_23317());
        assertEquals(6000.5, me().method_23321(), 0.02);
        assertEquals(90f, npc(me()).field_6283);
        assertEquals(90f, npc(player()).field_6283);
        assertTrue(vip.isInRangeOfSpy());
        enter(6070.5, 6000.5);
        assertEquals(180f, npc(player()).field_6283);
        // The new spot is 70 blocks away, so the ambassador is no longer in range of the spy.
        assertFalse(vip.isInRangeOfSpy());

        run("/summon spygame:conversation_circle 6020 64 6000 {Size:3}");
        enter(6020.5, 5999);
        // A Size 3 circle seats spies 4/3 blocks from its centre at 6020.5, 6000.5; arriving from
        // the north gives z ≈ 5999.17, with yaw 0 facing the centre.
        assertEquals(4 / 3.0, Math.hypot(me().method_23317() - 6020.5, me().method_23321() - 6000.5), 0.02);
        assertEquals(6020.5, me().method_23317(), 0.001);
        assertEquals(0f, npc(me()).field_6283, 0.001f);
        assertEquals(0f, npc(player()).field_6283, 0.001f);
    }

    @Test
    void aFillKeepsTheSpyBusyUntilItEnds() {
        run("/summon spygame:npc_spot 7000.5 64 7000.5 {Type:4}");
        enter(7000.5, 7000.5);
        use("Check Watch");
        run("tick 6");
        assertTrue(spy(player()).isBusyAnimating());
        // While the fill runs, all nine slots are empty.
        assertEquals("|||||||||", hotbar());
        run("tick 40");
        assertTrue(spy(player()).isBusyAnimating());
        run("tick 14");
        // The spy stays busy at 6 + 40 = 46 ticks and is free by 60.
        assertFalse(spy(player()).isBusyAnimating());
        assertTrue(hotbar().startsWith("I Check Watch|"), hotbar());
    }

    @Test
    void theRemoteSpysNpcReachesTheLocalClientCopy() {
        class_1657 alice = game().server().method_3760().method_14566("Alice");
        run("/summon spygame:conversation_circle 8000 64 8000 {Size:2}", "/summon spygame:npc_spot 8100.5 64 8000.5 {Type:1}",
                "/setblock 8101 64 8000 spygame:statue_stand[facing=west,statue_type=3]", "tp Alice 7999 64 8000", "walk 1 0 1", "tick 10");
        class_1297 copy = client(alice.method_5628());
        // Alice reaches the local client as class_745, so the check covers a remote spy's NPC
        // rather than the local one.
        assertInstanceOf(class_745.class, copy);
        run("as Alice use 1", "tick 1");
        assertTrue(npc(copy).isTalking());
        assertEquals("talk", anim(npc(copy), "talk_controller"));
        run("tp Alice 8100.5 64 8000.5", "walk 1 0 1", "tick 10", "as Alice use 1", "tick 1");
        assertTrue(npc(copy).isHoldingStatue());
        assertEquals(3, npc(copy).getStatueType());
        // The remote copy gets the statue type 3 from the stand, and the grab animation that goes
        // with it.
        assertEquals("grab_villager_statue", anim(npc(copy), "statue_controller"));
        run("tp Alice 9000 64 9000");
    }
}
