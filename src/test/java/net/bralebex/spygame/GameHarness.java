package net.bralebex.spygame;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1297;
import net.minecraft.class_3222;
import net.minecraft.host.Game;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

/**
 * Starts the mod the way the start command does (the loader runs both entrypoints, then the stand-in game) and
 * runs console lines, returning what they printed. Surefire gives each test class its own JVM, so each class gets
 * a fresh game.
 */
public final class GameHarness {
    private static Game game;

    private GameHarness() {
    }

    public static synchronized Game game() {
        if (game == null) {
            FabricLoaderImpl.load();
            game = new Game();
        }
        return game;
    }

    /** Runs the lines as typed at the console and returns everything they printed. */
    public static String run(String... lines) {
        Game g = game();
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            for (String line : lines)
                g.run(line);
        } finally {
            System.setOut(old);
        }
        String text = out.toString();
        old.print(text);
        return text;
    }

    public static class_1297 server(int id) {
        return game().server().method_30002().method_8469(id);
    }

    public static class_1297 client(int id) {
        return game().client().field_1687.method_8469(id);
    }

    /** The newest server entity of a class (the one a /summon just made). */
    public static <T extends class_1297> T last(Class<T> type) {
        List<class_1297> all = game().server().method_30002().getEntities();
        for (int i = all.size() - 1; i >= 0; i--)
            if (type.isInstance(all.get(i)))
                return type.cast(all.get(i));
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static class_3222 player() {
        return game().localServerPlayer();
    }

    public static int score(String holder, String objective) {
        Integer score = game().server().method_3845().getScore(holder, objective);
        return score == null ? Integer.MIN_VALUE : score;
    }

    /** Adds every objective the game reads, as a map does. */
    public static void objectives() {
        for (String name : List.of("gameTimer", "bugTaskActive", "contactTaskActive", "flirtTaskActive", "purloinTaskActive",
                "swapTaskActive", "bugAmbassador", "contactDoubleAgent", "flirtWithTarget", "purloinGuestList", "swapStatue",
                "flirtProgress", "flirtCooldown", "shot"))
            run("/scoreboard objectives add " + name + " dummy");
    }
}
