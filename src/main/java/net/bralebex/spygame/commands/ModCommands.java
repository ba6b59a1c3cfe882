/*
 * Registers the mod's commands through Fabric's command registration event: /disguise,
 * /cleardisguises, /sniper, /game and /playcountdownsound. Each listener builds a Brigadier
 * literal gated by the same predicate on the source. Its handlers pass the source's method_9214
 * string as the player name, together with the value of method_9225, to the DisguiseManager and
 * GameTracker singletons. registerModCommands has to run before the event fires, because the
 * commands exist only once these listeners are invoked. Handlers return 1 on success and -1 when
 * an argument is not recognised.
 */
package net.bralebex.spygame.commands;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.manager.GameTracker;
import net.bralebex.spygame.sound.ModSounds;
import net.bralebex.spygame.util.NPCIdentity;
import net.minecraft.class_1657;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3419;

public class ModCommands {
    public static void registerModCommands(){


        // The bare /disguise toggles: a disguised caller is undisguised, and anyone else gets a
        // random identity. The identity argument below always disguises with the named identity
        // instead.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, registrationEnvironment) ->{
            dispatcher.register(class_2170.method_9247("disguise")
                    .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                    .executes(context -> {
                        String playerName = context.getSource().method_9214();

                        // toggleUser takes an identity even when the flag is false. GRIAN is
                        // passed in that case, both here and in /cleardisguises.
                        if(DisguiseManager.getDisguiseManager().isDisguised(playerName)){
                            DisguiseManager.getDisguiseManager().toggleUser(playerName, NPCIdentity.GRIAN, context.getSource().method_9225(), false);
                        } else {
                            // Math.random() lies in [0, 1), so the expression lies in [1, 21) and
                            // the cast truncates it to an id from 1 to 20. For example, 0.999
                            // gives 20.98, which truncates to 20.
                            int id = (int)(Math.random() * 20 + 1);
                            DisguiseManager.getDisguiseManager().toggleUser(playerName, NPCIdentity.getIdentityFromId(id), context.getSource().method_9225(), true);
                        }

                        // The same message is sent whichever branch ran, so it does not say which
                        // way the toggle went.
                        context.getSource().method_9226(() -> class_2561.method_43470("NPC Disguise Toggled"), false);
                        return 1;
                    })
                    .then(class_2170.method_9244("identity", StringArgumentType.word())
                            .suggests(new DisguiseSuggestionProvider())
                            .executes(context -> {
                                // The identity is read as the last space-separated word of the raw
                                // input, not from the parsed argument. StringArgumentType.word()
                                // admits no spaces, so for "/disguise grian" both give "grian".
                                String input = context.getInput();
                                List<String> parts = Arrays.stream(input.split(" ")).toList();
                                String identityName = parts.get(parts.size() - 1);

                                NPCIdentity identity = NPCIdentity.getIdentityFromName(identityName);
                                // A null lookup means no identity matched that name. The caller is
                                // left unchanged and the result is -1.
                                if(identity != null){
                                    String playerName = context.getSource().method_9214();
                                    DisguiseManager.getDisguiseManager().toggleUser(playerName, identity, context.getSource().method_9225(), true);

                                    context.getSource().method_9226(() -> class_2561.method_43470("Now Disguised as " + identity.getName()), false);
                                    return 1;
                                } else {
                                    context.getSource().method_9226(() -> class_2561.method_43470("Couldn't find an NPC with that name"), false);
                                    return -1;
                                }
                            })
                    )
            );
        });

        // Walks the collection reached through method_9211().method_3760().method_14571() and
        // calls toggleUser with false for every entry, keyed by its method_5820 name, whether or
        // not that entry is disguised.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("cleardisguises")
                        .requires(otherServerCommandSource -> otherServerCommandSource.method_9259(2))
                        .executes(commandContext -> {
                            DisguiseManager manager = DisguiseManager.getDisguiseManager();

                            for(var p : commandContext.getSource().method_9211().method_3760().method_14571()){

                                manager.toggleUser(p.method_5820(), NPCIdentity.GRIAN, commandContext.getSource().method_9225(), false);
                                // toggleSniper is called only for entries that isSniper reports,
                                // so the toggle is never applied to an entry that is not a sniper.
                                if(manager.isSniper(p.method_5820())){
                                    manager.toggleSniper(p.method_5820(), commandContext.getSource().method_9225());
                                }
                            }

                            commandContext.getSource().method_9226(() -> class_2561.method_43470("Cleared all Disguises"), false);

                            return 1;
                        })
        ));

        // /sniper takes no arguments. It calls toggleSniper for the caller's name and always
        // reports "Sniper Toggled".
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, registrationEnvironment) ->{
            dispatcher.register(class_2170.method_9247("sniper")
                    .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                    .executes(context -> {
                        String playerName = context.getSource().method_9214();
                        DisguiseManager.getDisguiseManager().toggleSniper(playerName, context.getSource().method_9225());


                        context.getSource().method_9226(() -> class_2561.method_43470("Sniper Toggled"), false);
                        return 1;
                    })
            );
        });

        // The bare /game literal has no executes, so an option word is required. The option node
        // runs start and stop itself, while task continues into two more word arguments.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, registrationEnvironment) ->{
            dispatcher.register(class_2170.method_9247("game")
                    .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                    .then(class_2170.method_9244("option", StringArgumentType.word())
                            .suggests(new GameSuggestionProvider())
                            .executes(context -> {
                                String input = context.getInput();
                                List<String> parts = Arrays.stream(input.split(" ")).toList();
                                // getLast returns the last space-separated word. For "/game start"
                                // that is "start", which is the same as the option argument.
                                String option = parts.getLast();

                                if(option.equals("start")){
                                    GameTracker.getGameTracker().startGame(context.getSource().method_9225());

                                    context.getSource().method_9226(() -> class_2561.method_43470("Game Start!"), false);
                                    return 1;

                                } else if (option.equals("stop")) {
                                    GameTracker.getGameTracker().stopGame(context.getSource().method_9225());

                                    context.getSource().method_9226(() -> class_2561.method_43470("Game Stop!"), false);
                                    return 1;
                                }

                                // Any other option returns -1 without a message, including "task"
                                // given with no further words.
                                return -1;
                            })
                            .then(class_2170.method_9244("task", StringArgumentType.word())
                                    .suggests(new TaskSuggestionProvider())
                                    .then(class_2170.method_9244("toggle", StringArgumentType.word())
                                            .suggests(new ToggleSuggestionProvider())
                                            .executes(context -> {
                                                // expected form: /game task <task> <enable|disable>
                                                String input = context.getInput();
                                                // The toggle is the last word; the task and the
                                                // option are read from their arguments, so words
                                                // before "game" (an execute chain) shift nothing.
                                                List<String> parts = Arrays.stream(input.split(" ")).toList();
                                                String toggle = parts.getLast();
                                                String task = context.getArgument("task", String.class);
                                                String option = context.getArgument("option", String.class);
                                                // Only the task option reaches enable or disable.
                                                // "/game start x enable" still parses, but it falls
                                                // through to the error message because option is
                                                // "start".
                                                if(option.equals("task")){
                                                    if(toggle.equals("enable")){
                                                        // toggleTask reports success as a boolean. A false
                                                        // result leaves this if and drops to the shared
                                                        // error message below, and so does a toggle word
                                                        // other than enable or disable.
                                                        if(GameTracker.getGameTracker().toggleTask(true, task)){
                                                            context.getSource().method_9226(() -> class_2561.method_43470("Now enabled: " + task), false);
                                                            return 1;
                                                        }

                                                    } else if (toggle.equals("disable")){
                                                        if(GameTracker.getGameTracker().toggleTask(false, task)){
                                                            context.getSource().method_9226(() -> class_2561.method_43470("Now disabled: " + task), false);
                                                            return 1;
                                                        }
                                                    }
                                                }

                                                context.getSource().method_9226(() -> class_2561.method_43470("Something went wrong."), false);
                                                return -1;
                                            })
                                    )
                            )
                    )
            );
        });

        // Plays START_COUNTDOWN_EVENT through the object that method_9207 returns from the source,
        // with category field_15256 and both numeric arguments set to 1f. Unlike the other
        // commands, it sends no feedback message.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("playcountdownsound")
                .requires(otherServerCommandSource -> otherServerCommandSource.method_9259(2))
                .executes(commandContext -> {
                    class_1657 player = commandContext.getSource().method_9207();
                    player.method_17356(ModSounds.START_COUNTDOWN_EVENT, class_3419.field_15256, 1f, 1f);
                    return 1;
                })
        ));
    }
}
