/*
 * Runs the mod's commands at the console and checks their chat replies and sounds, the
 * DisguiseManager and GameTracker state, scoreboard values, client options and tab completions.
 * All tests share one game and one manager, so state carries over between them. Each test that
 * sets a disguise or the sniper role begins with /cleardisguises. Bob joins as an operator and Eve
 * without, which the permission test relies on.
 */
package net.bralebex.spygame;

import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.manager.GameTracker;
import net.bralebex.spygame.util.NPCIdentity;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_315;
import net.minecraft.class_5498;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static net.bralebex.spygame.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

/** The mod's commands as typed at the console, their error paths and tab completion. */
class CommandsTest {
    /**
     * The manager is read once, and every test checks disguise and sniper state through this one
     * instance.
     */
    static final DisguiseManager M = DisguiseManager.getDisguiseManager();

    @BeforeAll
    static void map() {
        objectives();
        run("join Bob op", "join Eve");
    }

    /**
     * Finds the named player on the server and returns its disguise NPC through the mixin
     * interface.
     */
    static NPCEntity serverNpc(String name) {
        return ((SpyGameEssentials) game().server().method_3760().method_14566(name)).getNpcEntity();
    }

    static NPCEntity clientNpc() {
        return ((SpyGameEssentials) game().client().field_1724).getNpcEntity();
    }

    @Test
    void disguiseByNameThenToggleOffAndOn() {
        String out = run("/cleardisguises", "/disguise grian", "tick 1");
        assertTrue(out.contains("[chat] Now Disguised as Grian"), out);
        assertEquals(NPCIdentity.GRIAN, M.getIdentityFromUser("Player"));
        assertEquals(1, serverNpc("Player").getIdentity());
        assertTrue(serverNpc("Player").isSpy());
        assertEquals(1, clientNpc().getIdentity());

        // The client NPC is marked shot before toggling off, so the check below shows that the
        // toggle clears it.
        clientNpc().setShot(true);
        out = run("/disguise", "tick 1");
        assertTrue(out.contains("[chat] NPC Disguise Toggled"), out);
        assertFalse(M.isDisguised("Player"));
        assertFalse(clientNpc().wasShot(), "the client's receiver revives the NPC");

        // Toggling back on without a name picks some identity. Only its range of 1 to 20 and its
        // agreement across server and client are checked.
        out = run("/disguise", "tick 1");
        assertTrue(out.contains("[chat] NPC Disguise Toggled"), out);
        int id = M.getIdentityFromUser("Player").getId();
        assertTrue(id >= 1 && id <= 20);
        assertEquals(id, serverNpc("Player").getIdentity());
        assertEquals(id, clientNpc().getIdentity());
    }

    @Test
    void clearDisguisesRemovesDisguisesAndOnlyCurrentSnipers() {
        // Player is disguised but is not a sniper, while Bob is both. So the clear must drop Bob's
        // role without giving one to Player.
        run("/cleardisguises", "/disguise talon", "as Bob /disguise fundy", "as Bob /sniper", "tick 1");
        assertTrue(M.isDisguised("Bob") && M.isSniper("Bob") && !M.isSniper("Player"));
        String out = run("/cleardisguises", "tick 1");
        assertTrue(out.contains("[chat] Cleared all Disguises"), out);
        assertFalse(M.isDisguised("Player") || M.isDisguised("Bob"));
        assertFalse(M.isSniper("Player") || M.isSniper("Bob"), "cleardisguises turned a non-sniper into one");
    }

    @Test
    void sniperTogglesTheRoleAndResetsTheShot() {
        run("/cleardisguises");
        ((SpyGameEssentials) player()).setTakenShot(true);
        String out = run("/sniper", "tick 1");
        assertTrue(out.contains("[chat] Sniper Toggled"), out);
        assertTrue(M.isSniper("Player"));
        assertFalse(((SpyGameEssentials) player()).hasTakenShot());
        run("/sniper", "tick 1");
        assertFalse(M.isSniper("Player"));
    }

    @Test
    void gameStartAndStopForASpyAndForASniper() {
        class_315 options = game().client().field_1690;
        run("/cleardisguises", "/disguise grian", "/game task swap_statue disable");
        // Passes 3 to Player's swapStatue score entry before the start. The zero checked after the
        // start shows that starting resets it.
        game().server().method_3845().method_1180(player(), game().server().method_3845().method_1170("swapStatue")).method_55410(3);
        String out = run("/game start", "tick 1");
        assertTrue(out.contains("[chat] Game Start!") && out.contains("sound spygame:walla category=ambient"), out);
        assertTrue(GameTracker.getGameTracker().isGameActive());
        assertEquals(5400, score("$game", "gameTimer"));
        // Bug stays active while swap reads 0, because swap_statue was disabled before the start.
        assertEquals(1, score("$game", "bugTaskActive"));
        assertEquals(0, score("$game", "swapTaskActive"));
        assertEquals(0, score("Player", "swapStatue"));
        assertEquals(0, score("Player", "flirtCooldown"));
        // Starting as a spy sets the option value read through method_41808 to 70 and method_31044
        // to field_26665. Stopping puts method_31044 back to field_26664.
        assertEquals(70, options.method_41808().method_41753());
        assertEquals(class_5498.field_26665, options.method_31044());

        out = run("/game stop", "tick 1");
        assertTrue(out.contains("[chat] Game Stop!") && out.contains("sound stopped spygame:walla"), out);
        assertFalse(GameTracker.getGameTracker().isGameActive());
        assertEquals(class_5498.field_26664, options.method_31044());

        // After the stop, swapTaskActive reads 1 again even though swap_statue was disabled. A
        // start as a sniper gives 45 and leaves method_31044 at field_26664.
        run("/cleardisguises", "/sniper", "/game start", "tick 1");
        assertEquals(1, score("$game", "swapTaskActive"), "stop re-activates every task");
        assertEquals(45, options.method_41808().method_41753());
        assertEquals(class_5498.field_26664, options.method_31044());
        run("/game stop", "/sniper", "tick 1");
        assertEquals(70, options.method_41808().method_41753());
    }

    @Test
    void gameTaskTogglesATask() {
        assertTrue(run("/game task swap_statue disable").contains("[chat] Now disabled: swap_statue"));
        assertTrue(run("/game task swap_statue enable").contains("[chat] Now enabled: swap_statue"));
    }

    @Test
    void playCountdownSoundIsHeardByTheExecutor() {
        String out = run("/playcountdownsound", "as Bob /playcountdownsound");
        assertTrue(out.contains("sound spygame:startcountdown category=ambient volume=1.0 pitch=1.0 heard by Player"), out);
        assertTrue(out.contains("heard by Bob"), out);
    }

    @Test
    void badInputIsRefused() {
        run("/cleardisguises", "/disguise grian");
        NPCEntity npc = serverNpc("Player");
        String out = run("/disguise nobody", "/disguise Grian");
        // With a limit of -1, split keeps trailing empty strings, so the number of pieces minus
        // one counts every occurrence. Both the unknown name and the capitalised Grian are
        // refused.
        assertEquals(2, out.split("Couldn't find an NPC with that name", -1).length - 1, out);
        assertSame(npc, serverNpc("Player"));
        assertEquals(NPCIdentity.GRIAN, M.getIdentityFromUser("Player"));

        // Four malformed lines are sent: an unknown task, a bad toggle word, extra words after
        // start, and a double space with no toggle.
        out = run("/game task nothing enable", "/game task swap_statue maybe", "/game start foo enable", "/game  task swap_statue");
        assertEquals(4, out.split("Something went wrong\\.", -1).length - 1, out);
        assertFalse(GameTracker.getGameTracker().isGameActive());

        // This form prints nothing, and its only sign of failure is the -1 returned by
        // game().command.
        assertEquals("", run("/game sideways"));
        assertEquals(-1, game().command(player(), "/game sideways"));
        assertTrue(run("/game").contains("[chat] Unknown or incomplete command"));
    }

    @Test
    void aPlayerWhoIsNotOpCannotRunThem() {
        run("/cleardisguises");
        for (String cmd : new String[]{"/disguise", "/disguise grian", "/cleardisguises", "/sniper", "/game start", "/game task swap_statue disable", "/playcountdownsound"})
            assertTrue(run("as Eve " + cmd).startsWith("[chat to Eve] Unknown or incomplete command"), cmd);
        assertFalse(M.isDisguised("Eve") || M.isSniper("Eve") || GameTracker.getGameTracker().isGameActive());
        // Eve also gets no subcommand suggestions, unlike the op's list checked in tabCompletion.
        assertTrue(run("as Eve complete /game ").contains("suggestions: []"));
    }

    @Test
    void tabCompletion() {
        assertEquals("suggestions: [grian]\n", run("complete /disguise gr"));
        assertEquals("suggestions: [start, stop, task]\n", run("complete /game "));
        // With the trailing space, TaskSuggestionProvider sees "task" as the last token and offers
        // all five names. The next line does the same for ToggleSuggestionProvider, whose last
        // token is a task name.
        assertEquals("suggestions: [bug_ambassador, contact_double_agent, flirt_with_target, purloin_list, swap_statue]\n", run("complete /game task "));
        assertEquals("suggestions: [enable, disable]\n", run("complete /game task swap_statue "));
        // Prefixes are matched as typed, so the capital G finds nothing.
        assertEquals("suggestions: []\n", run("complete /disguise Gr"));
    }
}
