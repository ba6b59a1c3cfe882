// Stand-in for the player's mouse and keyboard and the host's console: each console line is a command typed in
// chat or one input a player gives. Listed by 'help'.
package net.minecraft.host;

import net.minecraft.*;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

import java.util.Arrays;

final class Input {
    static final String HELP = String.join("\n",
            "/<command>                      run a command as the current player (default: the local player)",
            "as <name> /<command>            run a command as a joined player",
            "join <name> [op]                a remote player joins (op: permission level 4)",
            "tick [n]                        advance n game ticks (default 1)",
            "tp [name] <x> <y> <z>           place a player",
            "walk <forward> <strafe> [n]     the local player walks (-1..1 each; strafe > 0 is left) for n ticks (default 1), then stops\n"
                    + "                                (as <name> walk: that remote player walks n ticks)",
            "turn <yaw> [pitch]              the local player looks that way",
            "aim <entity id>                 the local player looks at an entity's centre",
            "select <slot 1-9>               select a hotbar slot",
            "use [slot 1-9]                  right-click the selected (or given) hotbar slot: client, then server (as NAME: server only)",
            "key <name> press|hold|release   a key binding (safety, fire, lowlight or its translation key)",
            "sneak on|off                    the local player sneaks (dismount request when on)",
            "scroll <amount>                 mouse wheel over the hotbar (positive = up)",
            "render                          render one frame (entities and HUD)",
            "complete <partial command>      tab completion",
            "state                           dump entities, brains, animations, hotbar, scoreboard, blocks and block entities",
            "quit                            leave");

    private Input() {
    }

    static void run(Game game, String line) {
        String[] w = line.split(" ");
        class_310 client = game.client();
        class_746 player = client.field_1724;
        switch (w[0]) {
            case "help" -> System.out.println(HELP);
            case "as" -> {
                class_3222 previous = game.actor();
                game.setActor(game.findPlayer(w[1]));
                try {
                    run(game, line.substring(line.indexOf(' ', 3) + 1));
                } finally {
                    game.setActor(previous);
                }
            }
            case "join" -> game.join(w[1], w.length > 2 && w[2].equals("op"));
            case "tick" -> game.tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
            case "tp" -> {
                boolean named = w.length == 5;
                class_3222 target = named ? game.findPlayer(w[1]) : game.localServerPlayer();
                double x = Double.parseDouble(w[named ? 2 : 1]), y = Double.parseDouble(w[named ? 3 : 2]), z = Double.parseDouble(w[named ? 4 : 3]);
                target.method_23327(x, y, z);
                if (target == game.localServerPlayer())
                    player.method_23327(x, y, z);
            }
            case "walk" -> {
                float forward = Float.parseFloat(w[1]), strafe = Float.parseFloat(w[2]);
                if (game.actor() != game.localServerPlayer()) {
                    walkRemote(game, game.actor(), forward, strafe, w.length > 3 ? Integer.parseInt(w[3]) : 1);
                    return;
                }
                player.setWalkInput(forward, strafe);
                player.field_3913.field_3908 = strafe > 0;
                player.field_3913.field_3906 = strafe < 0;
                game.tick(w.length > 3 ? Integer.parseInt(w[3]) : 1);
                player.setWalkInput(0, 0);
                player.field_3913.field_3908 = false;
                player.field_3913.field_3906 = false;
            }
            case "turn" -> {
                player.method_36456(Float.parseFloat(w[1]));
                player.field_6241 = player.method_36454();
                if (w.length > 2)
                    player.method_36457(Float.parseFloat(w[2]));
            }
            case "aim" -> {
                class_1297 target = client.field_1687.method_8469(Integer.parseInt(w[1]));
                if (target == null)
                    throw new IllegalArgumentException("No entity #" + w[1] + " in the client world");
                class_243 eye = player.method_5836(1.0f);
                class_238 box = target.method_5829();
                double dx = (box.minX + box.maxX) / 2 - eye.field_1352;
                double dy = (box.minY + box.maxY) / 2 - eye.field_1351;
                double dz = (box.minZ + box.maxZ) / 2 - eye.field_1350;
                player.method_36456((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f);
                player.method_36457((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
                player.field_6241 = player.method_36454();
            }
            case "select" -> player.method_31548().field_7545 = Integer.parseInt(w[1]) - 1;
            case "use" -> {
                if (game.actor() != game.localServerPlayer()) {
                    useRemote(game.actor(), w.length > 1 ? Integer.parseInt(w[1]) - 1 : game.actor().method_31548().field_7545);
                    return;
                }
                if (w.length > 1)
                    player.method_31548().field_7545 = Integer.parseInt(w[1]) - 1;
                use(game, player);
            }
            case "key" -> key(w[1], w[2]);
            case "sneak" -> {
                boolean on = w[1].equals("on");
                player.method_5660(on);
                game.localServerPlayer().method_5660(on);
                if (on && game.localServerPlayer().method_5854() != null) {
                    game.localServerPlayer().method_29239();
                    player.method_29239();
                }
            }
            case "scroll" -> player.method_31548().method_7373(Double.parseDouble(w[1]));
            case "render" -> client.field_1773.method_3192(new class_9779(), true);
            case "complete" -> {
                String partial = line.substring("complete ".length());
                if (line.endsWith(" ") && !partial.endsWith(" "))
                    partial += " ";
                System.out.println("suggestions: " + game.server().method_3734().method_9235()
                        .getCompletionSuggestions(partial, game.actor().method_64396()).join().getList());
            }
            case "state" -> StateDump.print(game);
            default -> {
                if (line.startsWith("/"))
                    game.command(game.actor(), line);
                else
                    System.out.println("Unknown input: " + line + " (try help)");
            }
        }
    }

    /** A remote player (no client here) walks: each tick the server moves it by the step, as Minecraft's move packets do. */
    private static void walkRemote(Game game, class_3222 player, float forward, float strafe, int ticks) {
        double rad = Math.toRadians(player.method_36454()), sin = Math.sin(rad), cos = Math.cos(rad);
        class_243 step = new class_243((strafe * cos - forward * sin) * 0.2, 0, (forward * cos + strafe * sin) * 0.2);
        for (int i = 0; i < ticks; i++) {
            player.method_5784(class_1313.field_6305, step);
            game.tick();
        }
    }

    /** A right-click with the selected stack: the item's use runs on the client, then on the server. */
    private static void use(Game game, class_746 player) {
        class_1799 stack = player.method_5998(class_1268.field_5808);
        if (stack.method_7960())
            return;
        // Only the action of each result is used: its stack is never put back in the hand and no
        // item cooldown is checked, whereas Minecraft's item interaction does both on client and
        // server.
        class_1271<class_1799> clientResult = stack.method_7909().method_7836(player.method_37908(), player, class_1268.field_5808);
        class_3222 serverPlayer = game.localServerPlayer();
        serverPlayer.method_31548().field_7545 = player.method_31548().field_7545;
        class_1799 serverStack = serverPlayer.method_5998(class_1268.field_5808);
        if (serverStack.method_7960())
            return;
        class_1271<class_1799> serverResult = serverStack.method_7909().method_7836(serverPlayer.method_37908(), serverPlayer, class_1268.field_5808);
        System.out.println("[use] " + stack.method_7909().method_7864(stack).getString() + ": client " + clientResult.method_5467() + ", server " + serverResult.method_5467());
    }

    /** A joined player's right-click (as NAME use [slot]): their client is not here, so only the server's use runs. */
    private static void useRemote(class_3222 player, int slot) {
        player.method_31548().field_7545 = slot;
        class_1799 stack = player.method_5998(class_1268.field_5808);
        if (stack.method_7960())
            return;
        // As in use, the result's stack is not put in the hand and no cooldown is checked, unlike
        // Minecraft's server interaction.
        class_1271<class_1799> result = stack.method_7909().method_7836(player.method_37908(), player, class_1268.field_5808);
        System.out.println("[use] " + player.method_5820() + " " + stack.method_7909().method_7864(stack).getString() + ": server " + result.method_5467());
    }

    private static void key(String name, String action) {
        class_304 binding = null;
        for (class_304 k : KeyBindingHelper.getAll())
            if (k.getTranslationKey().equals(name) || k.getTranslationKey().equals("key.spygame." + name))
                binding = k;
        if (binding == null)
            throw new IllegalArgumentException("No key binding " + name + "; known: " + Arrays.toString(KeyBindingHelper.getAll().stream().map(class_304::getTranslationKey).toArray()));
        switch (action) {
            case "press" -> binding.press();
            case "hold" -> binding.setPressed(true);
            case "release" -> binding.setPressed(false);
            default -> throw new IllegalArgumentException("press, hold or release");
        }
    }
}
