/*
 * Summons an NPC with Identity 5 and checks that its client copy, found by the same entity id, has
 * that identity, sits at x 2.5 for the whole-number x 2, and appears in the state output.
 */
package net.bralebex.spygame;

import net.bralebex.spygame.entity.custom.NPCEntity;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StartTest {
    @Test
    void summonedNpcReachesTheClientWithItsIdentity() {
        String out = GameHarness.run("/scoreboard objectives add gameTimer dummy", "/summon spygame:npc 2 64 2 {Identity:5}", "tick 5", "state");
        NPCEntity npc = GameHarness.last(NPCEntity.class);
        assertEquals(5, npc.getIdentity());
        NPCEntity copy = (NPCEntity) GameHarness.client(npc.method_5628());
        assertEquals(5, copy.getIdentity());
        assertEquals(2.5, copy.method_23317()); // a whole-number x is the block's centre
        assertTrue(out.contains("spygame:npc #" + npc.method_5628()), out);
    }
}
