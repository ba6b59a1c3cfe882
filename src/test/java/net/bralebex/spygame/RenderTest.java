/*
 * Drives the game harness through text commands and checks the text it prints for rendered frames
 * and sounds. summon reads an entity id from the summon output. frame renders a frame and fails on
 * any missing spygame resource or unbalanced push and pop. drawn cuts one entity's block out of
 * that frame, hud cuts out the HUD, and glow combines them to read a spot's glow colour. Tests
 * that switch on a disguise, the sniper role or a game switch it off again before they end,
 * because every test shares one harness session.
 */
package net.bralebex.spygame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static net.bralebex.spygame.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * What the players see and hear (HUD, dimming, glow, markers, disguises, skins, sounds), through `render` frames. Each test
 * uses its own place on the map; spots are left unlit, since their renderer keeps one fade clock.
 */
class RenderTest {
    /**
     * Path prefix shared by every spot and conversation circle texture in the draw lines.
     */
    static final String SPOTS = "texture=spygame:textures/entity/npc_spots/";
    /**
     * Light value that undimmed draw lines print; the lowlight test expects FULL / 8 instead.
     */
    static final int FULL = 15728880;

    @BeforeAll
    static void map() { objectives(); }

    /** Summons and returns the new entity's id. */
    static int summon(String what) {
        // The summon output carries the new id after a '#', so "... #42" yields 42; the first such
        // match is taken, and the assertion fails if there is none.
        Matcher m = Pattern.compile("#(\\d+)").matcher(run("/summon " + what));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    /** Renders a frame; no spygame resource may be missing from it, and every renderer pops what it pushed. */
    static String frame() {
        String out = run("render");
        // The pattern needs "missing" and "spygame" on the same line; (?s) lets the surrounding .*
        // cross newlines so that `matches` can cover the whole frame. The frame text is the
        // failure message.
        assertFalse(out.matches("(?s).*missing[^\\n]*spygame.*") || out.contains("unbalanced"), out);
        return out;
    }

    /** What a frame drew for entity #id: its render line up to the next render line or the HUD ("" if not drawn). */
    static String drawn(String frame, int id) {
        // (?m) anchors ^ at each line start and the lazy match stops before the next line that
        // begins with "render " or "hud", without consuming it. The space after the id keeps #1
        // from matching #12.
        Matcher m = Pattern.compile("(?ms)^render \\S+ #" + id + " .*?(?=^render |^hud)").matcher(frame);
        return m.find() ? m.group() : "";
    }

    /**
     * Cuts from the line "hud" to the end; a frame with no such line makes indexOf return -1 and
     * substring throw.
     */
    static String hud(String frame) { return frame.substring(frame.indexOf("\nhud\n")); }

    /** The glow colour of spot #id in the second frame (one tick apart) with the player at x y z; then fades it out. */
    static String glow(int id, String at) {
        // The first render starts the fade and the tick advances it, so frame() shows the state
        // one tick later.
        run("tp Player " + at, "render", "tick");
        // If the entity drew no glow line, the pattern does not match and the whole block is
        // returned unchanged, which fails any colour comparison.
        String colour = drawn(frame(), id).replaceAll("(?s).*draw glow \\S+ colour=(\\w+).*", "$1");
        // Moving 50 blocks away and rendering through three ticks brings the glow back to 00, so
        // the next glow call starts from unlit.
        run("tp Player 100 64 -50", "render", "tick", "render", "tick", "render");
        return colour;
    }

    @Test
    void spotsAndCirclesDrawTheirModelAndGlowFadesInAndOutWhileThePlayerIsNear() {
        // Type picks the spot texture (1 statue, 0 display, 3 bar, 4 viewing) and Size picks the
        // circle texture (1 smaller, 2 normal, 3 larger), as the assertion below expects.
        int statue = summon("spygame:npc_spot 100 64 0 {Type:1}"), display = summon("spygame:npc_spot 110 64 0 {Type:0}"),
                bar = summon("spygame:npc_spot 120 64 0 {Type:3}"), view = summon("spygame:npc_spot 130 64 0 {Type:4}"),
                small = summon("spygame:conversation_circle 140 64 0 {Size:1}"),
                normal = summon("spygame:conversation_circle 150 64 0 {Size:2}"),
                large = summon("spygame:conversation_circle 160 64 0 {Size:3}");
        // At 50 blocks away none of the spots is lit, so every glow pass below has alpha 00.
        run("tp Player 100 64 -50", "tick");
        String f = frame();
        assertTrue(drawn(f, statue).contains(SPOTS + "statue_spot.png") && drawn(f, display).contains(SPOTS + "display_spot.png")
                && drawn(f, bar).contains(SPOTS + "bar_spot.png") && drawn(f, view).contains(SPOTS + "viewing_spot.png")
                && drawn(f, small).contains(SPOTS + "smaller_conversation_circle.png")
                && drawn(f, normal).contains(SPOTS + "conversation_circle.png")
                && drawn(f, large).contains(SPOTS + "larger_conversation_circle.png"), f);
        // Each spot draws twice: an opaque pass at full light and a glow pass whose alpha byte
        // carries the fade.
        assertTrue(drawn(f, bar).contains("draw empty " + SPOTS + "bar_spot.png colour=ffffffff light=" + FULL)
                && drawn(f, bar).contains("draw glow " + SPOTS + "bar_spot.png colour=00ffffff"), "unlit far away");
        // Near the bar: the first frame starts the fade, then 0.4 after 50 ms (one tick) and 0.8 after 100 ms.
        List<String> colours = List.of("tp Player 121.5 64 0.2", "tick", "tick", "tp Player 100 64 -50", "tick", "tick", "tick")
                .stream().map(line -> { run(line); return drawn(frame(), bar).replaceAll("(?s).*draw glow \\S+ colour=(\\w{2}).*", "$1"); }).toList();
        // Only the tick lines advance the fade, which moves 0.4 a tick and is clamped. Near: 00,
        // then 0.4·255 = 102 = 66, then 0.8·255 = 204 = cc. The teleport away keeps cc. Each tick
        // after that falls by 0.4, to 66 and then 00, and 00 holds.
        assertEquals(List.of("00", "66", "cc", "cc", "66", "00", "00"), colours);
    }

    @Test
    void glowRangeFollowsTheSpotsFacingAndTheCircleSize() {
        // The yaw of 270 in Rotation turns the second bar so that its long side runs along z.
        int north = summon("spygame:npc_spot 200 64 0 {Type:3}"), east = summon("spygame:npc_spot 200 64 10 {Type:3,Rotation:[270f,0f]}"),
                small = summon("spygame:conversation_circle 220 64 0 {Size:1}"), normal = summon("spygame:conversation_circle 230 64 0 {Size:2}"),
                large = summon("spygame:conversation_circle 240 64 0 {Size:3}");
        run("tick");
        // 66 means the player stood in range and the fade ran one tick; 00 means it never started.
        assertEquals("00ffffff", glow(north, "200.9 64 2"), "a north-facing bar is 0.5 deep");
        assertEquals("66ffffff", glow(east, "200.9 64 12"), "an east-facing bar runs along z");
        // The player stands 1.7, 2.7 and 2.7 blocks along x from the small, normal and large
        // circles, so only Size decides which ones glow.
        assertEquals("66ffffff", glow(small, "221.7 64 0.5"));
        assertEquals("00ffffff", glow(normal, "232.7 64 0.5"), "squared distance 4.84 is not under 4");
        assertEquals("66ffffff", glow(large, "242.7 64 0.5"));
    }

    @Test
    void markersShowOnlyToTheRolesThatMaySeeThem() {
        // Indexed by marker Type, so textures[type] is the texture that a marker of that type
        // draws.
        String[] textures = {"waiter", "bodyguard", "ambassador", "double", "suspected", "seduction"};
        int[] ids = new int[6];
        for (int type = 0; type < 6; type++)
            ids[type] = summon("spygame:npc_marker " + (300 + 3 * type) + " 64 0 {Type:" + type + "}");
        run("tp Player 305 64 -5", "tick");
        String plain = frame();
        // The same place is rendered before and after disguising. The disguise is then removed so
        // that the later tests start undisguised.
        run("/disguise grian", "tick");
        String spy = frame();
        run("/disguise", "tick");
        for (int type = 0; type < 6; type++) {
            String marker = "draw title texture=spygame:textures/entity/markers/" + textures[type] + "_marker.png colour=ffffffff light=" + FULL;
            // Undisguised, the player sees every marker except "double" (3) and "seduction" (5).
            // Disguised, the player sees every marker except "suspected" (4).
            assertEquals(type != 3 && type != 5, drawn(plain, ids[type]).contains(marker), "undisguised, type " + type);
            assertEquals(type != 4, drawn(spy, ids[type]).contains(marker), "disguised, type " + type);
        }
    }

    @Test
    void disguisedPlayersAreDrawnAsTheirNpcWithoutLabels() {
        run("join Ann op", "tp Ann 703 64 3", "tp Player 700 64 0", "/disguise jschlatt", "tick");
        // Both values are compared with the "#id" of render lines through drawn.
        int ann = game().server().method_3760().method_14566("Ann").method_5628(), me = player().method_5628();
        String f = frame();
        // Before a game starts, the disguised viewer still sees Ann in the plain player model,
        // with no name label.
        assertTrue(drawn(f, ann).contains("draw minecraft:player#main") && !drawn(f, ann).contains("label"), "a spy sees no label: " + f);
        assertFalse(f.contains("draw right_arm"), "no first-person arm for a spy");
        // Once a game is running, the camera goes third-person. Ann is drawn as her slim NPC, and
        // the viewer is drawn as the wheelchair NPC with the animation indicator on the very next
        // line.
        run("as Ann /disguise grian", "/game start", "tick");
        f = frame();
        assertTrue(f.contains("perspective=third_person_back"), f);
        assertTrue(drawn(f, ann).matches("(?s).*draw spygame:geo/npcslim.geo.json .*texture=spygame:textures/entity/npc/grian.png.*")
                && !drawn(f, ann).contains("minecraft:player#main") && !drawn(f, ann).contains("label"), f);
        assertTrue(drawn(f, me).matches("(?s).*draw spygame:geo/wheelchairnpc.geo.json .*jschlatt.png.*\n  draw spygame:geo/animation_indicator.geo.json .*"), f);
        // Stopping the game and clearing disguises puts Ann's label back. The viewer returns to
        // first person and is not drawn.
        run("/game stop", "/cleardisguises", "tick");
        f = frame();
        assertTrue(drawn(f, ann).contains("draw minecraft:player#main") && drawn(f, ann).contains("  label Ann"), f);
        assertFalse(drawn(f, me).contains("draw"), "the camera's own player is not drawn in first person");
    }

    @Test
    void sniperHudDropsBarsAndShowsBinocularsOrScope() {
        // A fresh place with no role: the HUD still has full health 20 20 and the experience bar
        // and level.
        run("tp Player 800 64 0");
        String hud = hud(frame());
        assertTrue(hud.contains("  health 20 20") && hud.contains("  experience bar") && hud.contains("  experience level"), hud);
        // A sniper in a running game loses the hotbar, health, experience and texture overlays,
        // but not the crosshair.
        run("/sniper", "/game start", "tick");
        hud = hud(frame());
        assertFalse(hud.contains("hotbar") || hud.contains("health") || hud.contains("experience") || hud.contains("hud texture"), hud);
        assertTrue(hud.contains("  crosshair"), hud);
        // One scroll step zooms and shows the binoculars overlay over a 427x240 area. Holding
        // safety switches it to the scope, which hides the crosshair.
        run("scroll 1");
        hud = hud(frame());
        assertTrue(hud.contains("  hud texture spygame:textures/gui/overlay/binoculars.png at 0,0 size 427x240") && hud.contains("  crosshair"), hud);
        run("key safety hold", "tick");
        hud = hud(frame());
        assertTrue(hud.contains("  hud texture spygame:textures/gui/overlay/scope.png at 0,0 size 427x240") && !hud.contains("crosshair"), hud);
        // Undoes every step in reverse so that later tests start unzoomed, with no game and no
        // sniper role.
        run("key safety release", "tick", "scroll -1", "/game stop", "/sniper", "tick");
    }

    @Test
    void lowlightedNpcsAndSpiesAreDimmedOnlyForTheSniper() {
        // Identity 4 draws fundy.png, the texture the assertions below look for. Identity 7 stays
        // undimmed as the control.
        int dim = summon("spygame:npc 400 64 5 {Identity:4}"), lit = summon("spygame:npc 406 64 5 {Identity:7}");
        run("join Dan op", "tp Dan 394 64 5", "as Dan /disguise talon", "tp Player 400 64 -5", "/sniper", "tick");
        int dan = game().server().method_3760().method_14566("Dan").method_5628();
        // A tick after each aim and each key press lets that press act on the entity currently
        // aimed at.
        run("aim " + dim, "tick", "key lowlight press", "tick", "aim " + dan, "tick", "key lowlight press", "tick");
        String f = frame();
        assertTrue(drawn(f, dim).contains("fundy.png colour=ffffffff light=" + FULL / 8), f);
        // Dan's disguise makes him render with the talon skin, and the lowlight reaches that NPC
        // drawing.
        assertTrue(drawn(f, dan).contains("talon.png colour=ffffffff light=" + FULL / 8), "a spy is dimmed through his NPC: " + f);
        assertTrue(drawn(f, lit).contains("light=" + FULL), f);
        // /sniper switches the role off again, and the dimming goes with it.
        run("/sniper", "tick");
        assertTrue(drawn(frame(), dim).contains("light=" + FULL), "no dimming once not a sniper");
        run("/cleardisguises", "tick");
    }

    @Test
    void everyIdentityHasItsSkinAndModel() {
        // Identity i uses skins[i - 1], so identity 4 gives fundy and identity 19 gives jschlatt.
        String[] skins = "grian talon squiddo fundy rekrap itsryanstuff theomonty dantdm ashswag knarfy jumperwho boomie doctor4t winsweep ivorycello diansu yeahjaron captainsparklez jschlatt fernwalker".split(" ");
        List<Integer> slim = List.of(1, 6, 11, 12, 15, 17, 20);
        int[] ids = new int[21];
        for (int i = 1; i <= 20; i++)
            ids[i] = summon("spygame:npc " + (600 + 3 * i) + " 64 0 {Identity:" + i + "}");
        int guard = summon("spygame:bodyguard 600 64 10"), waiter = summon("spygame:waiter 610 64 10");
        run("tp Player 630 64 -20", "tick");
        String f = frame();
        for (int i = 1; i <= 20; i++) {
            // Identity 19 is tested first, so it always gets the wheelchair model; the identities
            // in slim get npcslim and all others get npc.
            String model = i == 19 ? "wheelchairnpc" : slim.contains(i) ? "npcslim" : "npc";
            // The match covers the whole block, so the block must begin with exactly this render
            // line followed by the model draw line.
            assertTrue(drawn(f, ids[i]).matches("(?s)render spygame:npc #\\d+ with NPCEntityRenderer\n  draw spygame:geo/" + model
                    + "\\.geo\\.json .* texture=spygame:textures/entity/npc/" + skins[i - 1] + "\\.png .*"), "identity " + i + ": " + f);
        }
        assertTrue(drawn(f, guard).contains("texture=spygame:textures/entity/bodyguard/bodyguard.png")
                && drawn(f, waiter).contains("texture=spygame:textures/entity/waiter/waiter.png"), f);
    }

    @Test
    void theWallaLoopsForSpiesAndSnipersDuringAGame() {
        run("tp Player 900 64 0");
        // The commands run in one call, and their combined output holds both the loop start and
        // the stop.
        String out = run("/game start", "tick 2", "/game stop", "tick");
        assertTrue(out.contains("sound spygame:walla category=ambient volume=1.0 pitch=1.0") && out.contains("sound stopped spygame:walla"),
                "a player with no role hears it for one tick: " + out);
        run("/sniper");
        out = run("/game start", "tick 5");
        assertTrue(out.contains("sound spygame:walla category=ambient") && !out.contains("stopped"), out);
        // A second start before any stop adds a second loop instead of replacing the first one.
        out = run("/game start", "tick 3");
        assertTrue(out.contains("sound spygame:walla") && !out.contains("stopped"), "a second start stacks a loop: " + out);
        out = run("/game stop", "tick");
        // Splitting with limit -1 gives n + 1 pieces for n matches, so 2 means one stop for each
        // of the two loops.
        assertEquals(2, out.split("sound stopped spygame:walla", -1).length - 1, out);
        run("/sniper", "tick");
    }
}
