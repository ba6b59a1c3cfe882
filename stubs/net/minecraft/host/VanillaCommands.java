// Stand-in for the few vanilla commands a map maker sets a map up with: /summon, /setblock, /scoreboard, /ride
// (operators only, as in Minecraft).
package net.minecraft.host;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import net.minecraft.*;

final class VanillaCommands {
    private VanillaCommands() {
    }

    static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(op("summon").then(class_2170.method_9244("args", StringArgumentType.greedyString()).executes(VanillaCommands::summon)));
        dispatcher.register(op("setblock").then(class_2170.method_9244("args", StringArgumentType.greedyString()).executes(VanillaCommands::setblock)));
        dispatcher.register(op("scoreboard").then(class_2170.method_9244("args", StringArgumentType.greedyString()).executes(VanillaCommands::scoreboard)));
        dispatcher.register(op("ride").then(class_2170.method_9244("args", StringArgumentType.greedyString()).executes(VanillaCommands::ride)));
    }

    private static LiteralArgumentBuilder<class_2168> op(String name) {
        return class_2170.method_9247(name).requires(source -> source.method_9259(2));
    }

    private static String[] args(CommandContext<class_2168> ctx) {
        return ctx.getArgument("args", String.class).trim().split(" ", -1);
    }

    private static void feedback(CommandContext<class_2168> ctx, String text) {
        ctx.getSource().method_9226(() -> class_2561.method_43470(text), false);
    }

    /**
     * /summon <id> <x> <y> <z> [snbt]: whole-number x and z stand for the block's centre (y as given); the entity always
     * reads the NBT through its NBT hook (an empty compound when none is given), and without NBT a mob also initialises.
     */
    private static int summon(CommandContext<class_2168> ctx) {
        String[] a = ctx.getArgument("args", String.class).trim().split(" ", 5);
        class_2960 id = class_2960.method_60654(a[0]);
        class_1299<?> type = class_7923.field_41177.get(id);
        if (type == null || a.length < 4)
            throw new IllegalArgumentException("Unknown entity " + id + " or missing position");
        class_3218 world = ctx.getSource().method_9225();
        class_1297 entity = type.method_5883(world);
        // Coordinates are parsed as plain numbers, so the relative (~) and local (^) coordinates
        // that Minecraft's /summon accepts throw a NumberFormatException here.
        entity.method_23327(centred(a[1]), Double.parseDouble(a[2]), centred(a[3]));
        entity.method_5651(a.length > 4 ? class_2487.parseSnbt(a[4]) : new class_2487());
        if (a.length == 4 && entity instanceof class_1308 mob)
            mob.method_5943(world, new class_1266(), class_3730.COMMAND, null);
        world.method_8649(entity);
        feedback(ctx, "Summoned new " + type.getIdString() + " #" + entity.method_5628());
        return 1;
    }

    private static double centred(String coordinate) {
        return Double.parseDouble(coordinate) + (coordinate.contains(".") ? 0 : 0.5);
    }

    /** /setblock <x> <y> <z> <block>[property=value,...] */
    private static int setblock(CommandContext<class_2168> ctx) {
        String[] a = args(ctx);
        class_2338 pos = new class_2338(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]));
        // Any token after the block is ignored, including the replace, destroy or keep mode that
        // Minecraft's /setblock accepts.
        String block = a[3];
        String properties = "";
        int bracket = block.indexOf('[');
        if (bracket >= 0) {
            properties = block.substring(bracket + 1, block.length() - 1);
            block = block.substring(0, bracket);
        }
        class_2248 b = class_7923.field_41175.get(class_2960.method_60654(block));
        if (b == null)
            throw new IllegalArgumentException("Unknown block " + block);
        class_2680 state = class_2680.parse(b, properties);
        ctx.getSource().method_9225().method_8652(pos, state, 3);
        feedback(ctx, "Changed the block at " + a[0] + ", " + a[1] + ", " + a[2] + " to " + state);
        return 1;
    }

    /** /scoreboard objectives add <name> dummy | /scoreboard players get|set <holder> <objective> [value] */
    private static int scoreboard(CommandContext<class_2168> ctx) {
        String[] a = args(ctx);
        class_269 scoreboard = ctx.getSource().method_9211().method_3845();
        if (a[0].equals("objectives") && a[1].equals("add")) {
            if (scoreboard.method_1170(a[2]) != null)
                throw new IllegalArgumentException("An objective already exists by that name");
            // The criterion word after the name is never read here, whereas Minecraft requires a
            // criterion and checks it.
            scoreboard.addObjective(a[2]);
            feedback(ctx, "Created new objective [" + a[2] + "]");
            return 1;
        }
        if (a[0].equals("players") && a.length >= 4) {
            class_266 objective = scoreboard.method_1170(a[3]);
            if (objective == null)
                throw new IllegalArgumentException("Unknown scoreboard objective '" + a[3] + "'");
            class_9014 score = scoreboard.method_1180(class_9015.method_55422(a[2]), objective);
            if (a[1].equals("set")) {
                score.method_55410(Integer.parseInt(a[4]));
                feedback(ctx, "Set [" + a[3] + "] for " + a[2] + " to " + a[4]);
                return 1;
            }
            feedback(ctx, a[2] + " has " + score.method_55409() + " [" + a[3] + "]");
            return score.method_55409();
        }
        throw new IllegalArgumentException("Use: objectives add <name> dummy | players get|set <holder> <objective> [value]");
    }

    /** /ride <player> mount <entity id> | /ride <player> dismount */
    private static int ride(CommandContext<class_2168> ctx) {
        String[] a = args(ctx);
        // The rider is found by player name and the vehicle by numeric entity id, whereas
        // Minecraft's /ride takes entity selectors for both. Any second word other than dismount
        // mounts.
        class_3222 player = ctx.getSource().method_9211().method_3760().method_14566(a[0]);
        if (player == null)
            throw new IllegalArgumentException("No player named " + a[0]);
        if (a[1].equals("dismount")) {
            player.method_5848();
            feedback(ctx, player.method_5820() + " stopped riding");
            return 1;
        }
        class_1297 vehicle = ctx.getSource().method_9225().method_8469(Integer.parseInt(a[2]));
        if (vehicle == null)
            throw new IllegalArgumentException("No entity #" + a[2]);
        player.method_5804(vehicle);
        feedback(ctx, player.method_5820() + " started riding " + vehicle.method_5864().getIdString() + " #" + vehicle.method_5628());
        return 1;
    }
}
