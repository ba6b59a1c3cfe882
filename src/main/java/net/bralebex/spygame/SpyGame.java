/*
 * Sets up the mod at startup: it registers the mod's content, then wires up networking between the
 * server and its clients. Each payload id is bound to its codec for one direction. Each
 * client-to-server payload gets a receiver that moves its work onto the server thread. That work
 * changes server state and usually rebroadcasts the result to every player in the sender's world.
 * The state involved includes the sender cast to SpyGameEssentials, its linked NPC, waiter brain
 * memories, block states, the scoreboard, and the GameTracker and DisguiseManager singletons. A
 * join listener pushes the disguise and sniper lists to new players, and the UpdateActions payload
 * fires UpdateActionsCallback, whose listener here refreshes options for disguised players.
 */
package net.bralebex.spygame;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bralebex.spygame.block.ModBlocks;
import net.bralebex.spygame.block.custom.StatueStandBlock;
import net.bralebex.spygame.block.entity.ModBlockEntities;
import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.brain.ModSensors;
import net.bralebex.spygame.commands.ModCommands;
import net.bralebex.spygame.entity.ModEntities;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.bralebex.spygame.item.ModItems;
import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.manager.GameTracker;
import net.bralebex.spygame.network.events.UpdateActionsCallback;
import net.bralebex.spygame.network.payloads.AddTimePayload;
import net.bralebex.spygame.network.payloads.AlignSpyRotationClientPayload;
import net.bralebex.spygame.network.payloads.AlignSpyRotationPayload;
import net.bralebex.spygame.network.payloads.BananaBreadPayload;
import net.bralebex.spygame.network.payloads.CancelCheckingPayload;
import net.bralebex.spygame.network.payloads.CancelDrinkPayload;
import net.bralebex.spygame.network.payloads.CancelOrderPayload;
import net.bralebex.spygame.network.payloads.CancelReadingPayload;
import net.bralebex.spygame.network.payloads.CancelStatuePayload;
import net.bralebex.spygame.network.payloads.CancelTalkingPayload;
import net.bralebex.spygame.network.payloads.ContactDoublePayload;
import net.bralebex.spygame.network.payloads.DisguiseListReceivePayload;
import net.bralebex.spygame.network.payloads.DisguiseUpdatePayload;
import net.bralebex.spygame.network.payloads.NPCShotPayload;
import net.bralebex.spygame.network.payloads.PlayAnimationPayload;
import net.bralebex.spygame.network.payloads.SetBusyAnimatingPayload;
import net.bralebex.spygame.network.payloads.SniperListReceivePayload;
import net.bralebex.spygame.network.payloads.SniperUpdatePayload;
import net.bralebex.spygame.network.payloads.SpyShotPayload;
import net.bralebex.spygame.network.payloads.StatuePlacedPayload;
import net.bralebex.spygame.network.payloads.StatueSwapPayload;
import net.bralebex.spygame.network.payloads.ToggleFrustumCulling;
import net.bralebex.spygame.network.payloads.ToggleGameEndingPayload;
import net.bralebex.spygame.network.payloads.ToggleGamePayload;
import net.bralebex.spygame.network.payloads.UpdateActionsPayload;
import net.bralebex.spygame.network.payloads.UpdateFlirtCooldownPayload;
import net.bralebex.spygame.network.payloads.UpdateHandsPayload;
import net.bralebex.spygame.network.payloads.UpdatePerspectivePayload;
import net.bralebex.spygame.network.payloads.UpdateSpyMovementPayload;
import net.bralebex.spygame.network.payloads.UpdateSpyMovementRenderingPayload;
import net.bralebex.spygame.network.payloads.UpdateTalkingPayload;
import net.bralebex.spygame.network.payloads.WaiterCleanUpPayload;
import net.bralebex.spygame.network.payloads.WaiterPositionPayload;
import net.bralebex.spygame.network.payloads.WallaPlaySoundPayload;
import net.bralebex.spygame.sound.ModSounds;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4051;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.tslat.smartbrainlib.util.BrainUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpyGame implements ModInitializer {
    public static final String MOD_ID = "spygame";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Runs once when Fabric loads the mod. The content registries run before registerPackets, and
     * the handlers installed there use the sounds, memory modules, blocks and entity classes those
     * registries set up.
     */
    @Override
    public void onInitialize() {
        ModEntities.registerModEntities();
        ModBlocks.registerModBlocks();
        ModBlockEntities.registerModBlockEntities();
        ModItems.registerModItems();
        ModCommands.registerModCommands();
        ModMemoryModules.registerModMemoryModules();
        ModSensors.registerModSensors();
        ModSounds.registerModSounds();

        registerPackets();
    }

    // Registers all custom payload types and their server-side receivers.
    public void registerPackets() {
        // Each id is bound to its codec in exactly one direction. The 19 playC2S ids each get a
        // global receiver further down. The playS2C ids are only sent by the server, either from
        // this class or elsewhere.
        PayloadTypeRegistry.playC2S().register(AddTimePayload.ID, AddTimePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(AlignSpyRotationClientPayload.ID, AlignSpyRotationClientPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(AlignSpyRotationPayload.ID, AlignSpyRotationPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(BananaBreadPayload.ID, BananaBreadPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CancelStatuePayload.ID, CancelStatuePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CancelReadingPayload.ID, CancelReadingPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CancelTalkingPayload.ID, CancelTalkingPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CancelOrderPayload.ID, CancelOrderPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CancelDrinkPayload.ID, CancelDrinkPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CancelCheckingPayload.ID, CancelCheckingPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ContactDoublePayload.ID, ContactDoublePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(DisguiseUpdatePayload.ID, DisguiseUpdatePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(DisguiseListReceivePayload.ID, DisguiseListReceivePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(NPCShotPayload.ID, NPCShotPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(PlayAnimationPayload.ID, PlayAnimationPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(SetBusyAnimatingPayload.ID, SetBusyAnimatingPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SniperListReceivePayload.ID, SniperListReceivePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SniperUpdatePayload.ID, SniperUpdatePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SpyShotPayload.ID, SpyShotPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(StatuePlacedPayload.ID, StatuePlacedPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(StatueSwapPayload.ID, StatueSwapPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ToggleFrustumCulling.ID, ToggleFrustumCulling.CODEC);
        PayloadTypeRegistry.playS2C().register(ToggleGamePayload.ID, ToggleGamePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ToggleGameEndingPayload.ID, ToggleGameEndingPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UpdateActionsPayload.ID, UpdateActionsPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UpdateFlirtCooldownPayload.ID, UpdateFlirtCooldownPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(UpdateHandsPayload.ID, UpdateHandsPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(UpdatePerspectivePayload.ID, UpdatePerspectivePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UpdateSpyMovementPayload.ID, UpdateSpyMovementPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(UpdateSpyMovementRenderingPayload.ID, UpdateSpyMovementRenderingPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(UpdateTalkingPayload.ID, UpdateTalkingPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(WaiterCleanUpPayload.ID, WaiterCleanUpPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(WaiterPositionPayload.ID, WaiterPositionPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(WallaPlaySoundPayload.ID, WallaPlaySoundPayload.CODEC);

        // When a player joins, the disguise list and sniper list are sent to them
        ServerPlayConnectionEvents.JOIN.register(((handler, sender, server) -> {
            // Synchs maps to all joining players
            ServerPlayNetworking.send(handler.method_32311(), new DisguiseListReceivePayload(DisguiseManager.getDisguiseManager().sendKeys(), DisguiseManager.getDisguiseManager().sendValues()));
            // Both sends go only to the joining player. Players already online do not get them
            // here. The disguise map travels as two separate collections from sendKeys and
            // sendValues.
            ServerPlayNetworking.send(handler.method_32311(), new SniperListReceivePayload(DisguiseManager.getDisguiseManager().sendSniperList()));
        }));

        // This listener runs whenever UpdateActionsCallback.EVENT is invoked, which the
        // UpdateActionsPayload receiver below does for the sender's world. It walks every player
        // in that world.
        UpdateActionsCallback.EVENT.register((world) -> {
            for (class_3222 p : PlayerLookup.world(world)) {
                // Only players whose method_5820 value is known to DisguiseManager as disguised
                // get their action options recomputed. All other players in the world are skipped.
                if(DisguiseManager.getDisguiseManager().isDisguised(p.method_5820())) {
                    GameTracker.getGameTracker().updateActionOptions(world, p);
                }
            }
            // The same result is returned whether or not any player was updated.
            return class_1269.field_5812;
        });

        // Each receiver wraps its body in context.server().execute. The packet arrives off the
        // main server thread, and this hands the work to the server thread so world, entity and
        // brain state are changed there.
        ServerPlayNetworking.registerGlobalReceiver(AddTimePayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                GameTracker gameTracker = GameTracker.getGameTracker();
                // method_7327 is called on the sender even when no game is running. Only the timer
                // change depends on the game being active.
                context.player().method_7327();
                // With no active game the requested time is dropped rather than queued, so a later
                // game does not inherit it.
                if(gameTracker.isGameActive()) {
                    gameTracker.addTimeToGameTimer(payload.time());
                }
            });
        });

        // Syncs the sender's facing to its linked NPC and to all clients, then refreshes whether
        // VIP NPCs count the spy as in range.
        ServerPlayNetworking.registerGlobalReceiver(AlignSpyRotationPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                SpyGameEssentials user = (SpyGameEssentials) player;

                // The yaw is stored on the linked NPC only if one exists. The broadcast below
                // still happens without one.
                if(user.getNpcEntity() != null) {
                    user.getNpcEntity().field_6283 = payload.yaw();
                }
                // The sender is included in this loop, so its own client also receives the
                // AlignSpyRotationClientPayload. The id forwarded comes from the payload, not from
                // the sender's entity.
                for(class_3222 p : PlayerLookup.world(player.method_51469())) {
                    ServerPlayNetworking.send(p, new AlignSpyRotationClientPayload(payload.yaw(), payload.id()));
                }

                // NPC spot detection range is updated here
                class_243 pos = context.player().method_19538();
                // The search box spans offsets of -100 to 100 on the first and third axes and only
                // -2 to 2 on the second, around the sender's position. Only NPCs that are double
                // agents, seduction targets or ambassadors pass the filter.
                List<NPCEntity> vipNpcs = context.player().method_51469().method_8390(NPCEntity.class, new class_238(pos.method_1031(-100, -2, -100), pos.method_1031(100, 2, 100)), npc -> npc.isDoubleAgent() || npc.isSeductionTarget()|| npc.isAmbassador());
                for(NPCEntity npc: vipNpcs) {
                    NPCSpotEntity spot = BrainUtils.getMemory(npc, ModMemoryModules.NPC_SPOT_TARGET);
                    if(spot != null) {
                        // The flag is overwritten each time this packet arrives, so an NPC keeps
                        // its last in-range value until the next rotation update. NPCs with no
                        // NPC_SPOT_TARGET memory are left untouched.
                        npc.setInRangeOfSpy(spot.checkEntityInRange(player));
                    }
                }
            });
        });

        // Plays the banana bread sound to the whole world, then calls doBananaBread(false) on the
        // sender.
        ServerPlayNetworking.registerGlobalReceiver(BananaBreadPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 world = player.method_51469();

                // This sound and the ones below use the same arguments: the class_3419.field_15248
                // category with volume 1.0f and pitch 1.0f.
                GameTracker.playSoundToPlayers(world, ModSounds.BANANA_BREAD_EVENT, class_3419.field_15248, 1.0f, 1.0f);
                ((SpyGameEssentials) player).doBananaBread(false);
            });
        });

        // Cancels a statue action for the sender: a clank plays for everyone and every client gets
        // the animation plus a hand state.
        ServerPlayNetworking.registerGlobalReceiver(CancelStatuePayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                // Update behavior for client
                class_3222 player = context.player();
                SpyGameEssentials user = (SpyGameEssentials) player;
                NPCEntity npc = user.getNpcEntity();

                GameTracker.playSoundToPlayers(player.method_51469(), ModSounds.CLANK_EVENT, class_3419.field_15248, 1.0f, 1.0f);
                for(class_3222 p : PlayerLookup.world(player.method_51469())) {
                    // The controller name is fixed to statue_controller, while the animation name
                    // and target id come from the client.
                    ServerPlayNetworking.send(p, new PlayAnimationPayload("statue_controller", payload.animName(), payload.id()));
                    if(npc != null) {
                        // The hand state copies drink, book and reading flags from the NPC but
                        // forces the statue flag to false and the statue type to 0. Only the
                        // broadcast value changes; the NPC's own statue flag is not cleared here.
                        // It is skipped when the sender has no NPC.
                        ServerPlayNetworking.send(p, new UpdateHandsPayload(npc.isHoldingDrink(), npc.isHoldingBook(), npc.isReadingBook(), false, 0, player.method_5628()));
                    }
                }
            });
        });

        // The book animation is broadcast only when the payload asks for it. The hand update goes
        // out whenever an NPC is linked.
        ServerPlayNetworking.registerGlobalReceiver(CancelReadingPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                SpyGameEssentials user = (SpyGameEssentials) player;
                NPCEntity npc = user.getNpcEntity();

                for(class_3222 p : PlayerLookup.world(player.method_51469())) {
                    if(payload.shouldAnimate()) {
                        ServerPlayNetworking.send(p, new PlayAnimationPayload("book_controller", payload.animName(), payload.id()));
                    }
                    if(npc != null) {
                        // Here the reading flag is forced to false while the statue flag and type
                        // are taken from the NPC, which mirrors the statue cancel above.
                        ServerPlayNetworking.send(p, new UpdateHandsPayload(npc.isHoldingDrink(), npc.isHoldingBook(), false, npc.isHoldingStatue(), npc.getStatueType(), player.method_5628()));
                    }
                }
            });
        });

        // The cough sound is optional per payload. The talk animation is always broadcast.
        ServerPlayNetworking.registerGlobalReceiver(CancelTalkingPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                SpyGameEssentials user = (SpyGameEssentials) player;
                NPCEntity npc = user.getNpcEntity();

                if(payload.playSound()) {
                    GameTracker.playSoundToPlayers(player.method_51469(), ModSounds.COUGH_EVENT, class_3419.field_15248, 1.0f, 1.0f);
                }

                for(class_3222 p : PlayerLookup.world(player.method_51469())) {
                    ServerPlayNetworking.send(p, new PlayAnimationPayload("talk_controller", payload.animName(), payload.id()));
                    if(npc != null) {
                        // The talking flag is cleared using the payload's id rather than the
                        // sender's entity id. It is sent only when the sender has an NPC.
                        ServerPlayNetworking.send(p, new UpdateTalkingPayload(false, payload.id()));
                    }
                }
            });
        });

        // Withdraws the sender's pending drink order if a waiter is found and is at the counter.
        // Otherwise nothing changes, including the drinkOrdered flag.
        ServerPlayNetworking.registerGlobalReceiver(CancelOrderPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                SpyGameEssentials user = (SpyGameEssentials) player;
                class_243 pos = player.method_19538();
                // method_21726 returns at most one WaiterNPCEntity inside a box offset -100 to 100
                // on the first and third axes and -1 to 1 on the second. It returns null when none
                // is inside, which ends the handler.
                WaiterNPCEntity waiter = player.method_37908().method_21726(WaiterNPCEntity.class, class_4051.field_18092, player, pos.method_10216(), pos.method_10214(), pos.method_10215(), new class_238(pos.method_1031(-100, -1, -100), pos.method_1031(100, 1, 100)));

                if(waiter != null) {
                    // Check if a waiter is currently waiting at the counter
                    if(waiter.atCounter()) {
                        // BAR_SERVE_LIST holds everyone waiting to be served. A missing memory
                        // skips the list work, but the order flag below is still reset.
                        List<class_1309> barList = BrainUtils.getMemory(waiter, ModMemoryModules.BAR_SERVE_LIST);
                        if(barList != null) {

                            // Removing a player who is not in the list leaves it unchanged.
                            // Example: a list of [npcA, player] becomes [npcA] and the waiter
                            // keeps its target.
                            barList.remove(player);
                            // The modified list is written back explicitly rather than relying on
                            // the instance returned by getMemory staying attached.
                            BrainUtils.setMemory(waiter, ModMemoryModules.BAR_SERVE_LIST, barList);
                            // Once nobody is left to serve, the waiter's current target and
                            // class_4140.field_18446 are cleared. This stops the waiter from
                            // carrying on with an order that no longer exists.
                            if (barList.isEmpty()) {
                                BrainUtils.clearMemory(waiter, ModMemoryModules.NPC_TARGET);
                                BrainUtils.clearMemory(waiter, class_4140.field_18446);
                            }
                        }
                        // This runs only when a waiter was at the counter, so cancelling while the
                        // waiter is away leaves the order marked.
                        user.setDrinkOrdered(false);
                    }
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(CancelDrinkPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();

                for(class_3222 p : PlayerLookup.world(player.method_51469())) {
                        // Only the drink animation is broadcast; no NPC or waiter state is
                        // touched.
                        ServerPlayNetworking.send(p, new PlayAnimationPayload("drink_controller", payload.animName(), payload.id()));
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(CancelCheckingPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                // Update behavior for client
                class_3222 player = context.player();

                // The beep is optional per payload, while the watch animation always goes out to
                // every player in the world.
                if(payload.playSound()) {
                    GameTracker.playSoundToPlayers(player.method_51469(), ModSounds.TIMER_BEEP_EVENT, class_3419.field_15248, 1.0f, 1.0f);
                }
                for(class_3222 p : PlayerLookup.world(player.method_51469())) {
                    ServerPlayNetworking.send(p, new PlayAnimationPayload("watch_controller", payload.animName(), payload.id()));
                }
            });
        });

        // Records that the double agent was contacted, both on the scoreboard and in GameTracker.
        ServerPlayNetworking.registerGlobalReceiver(ContactDoublePayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_269 scoreboard = context.player().method_37908().method_8428();
                class_266 objective = scoreboard.method_1170("contactDoubleAgent");
                // method_55410(1) is applied to the sender's entry for the objective named
                // contactDoubleAgent. Receiving this packet again applies the same value again.
                scoreboard.method_1180(context.player(), objective).method_55410(1);
                // The true flag and task key are passed to markTaskCompleted, which owns any
                // further game logic.
                GameTracker.getGameTracker().markTaskCompleted(true, "contact_double_agent");
            });
        });

        // Handles a sniper shot. It picks a fall direction, records the hit, plays the death
        // animation on the right NPC, and moves the game into its ending.
        ServerPlayNetworking.registerGlobalReceiver(NPCShotPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3218 world = context.player().method_51469();
                // The id is looked up in the sender's world. An unknown id returns early, so no
                // score, sound or ending happens.
                class_1297 target = world.method_8469(payload.id());
                if(target == null) {
                    return;
                }
                class_1297 sniper = context.player();
                float targetYaw = target.method_36454();
                String animName;
                // The target's yaw is subtracted from the sniper's method_5791 value and passed
                // through class_3532.method_15393. A magnitude above 90 selects fall_backwards;
                // otherwise fall_forward is used. Example: 120 gives fall_backwards, while 45 or
                // exactly 90 gives fall_forward.
                if(Math.abs(class_3532.method_15393(sniper.method_5791() - targetYaw)) > 90.0f) {
                    animName = "fall_backwards";
                }
                else {
                    animName = "fall_forward";
                }
                // The shot score is written against the entity the id resolved to, before any
                // reassignment below. A shot player is therefore scored as the player, not as its
                // NPC.
                class_269 scoreboard = world.method_14170();
                class_266 objective = scoreboard.method_1170("shot");
                scoreboard.method_1180(target, objective).method_55410(1);

                // When a player was hit, every client gets the SpyShotPayload with the chosen
                // animation and the original id.
                if(target instanceof class_1657 player) {
                    for(class_3222 p : PlayerLookup.world(world)) {
                        ServerPlayNetworking.send(p, new SpyShotPayload(animName, payload.id()));
                    }
                    // The target is switched to the player's linked NPC so the NPC branch below
                    // plays the death on the disguise. If no NPC is linked, the instanceof check
                    // fails and that branch is skipped.
                    target = ((SpyGameEssentials) player).getNpcEntity();
                }
                if(target instanceof NPCEntity npc) {
                    npc.setShot(true);
                    // Identity 19 always uses wheelchair_fall regardless of the computed
                    // direction. Every other identity uses the direction chosen above.
                    if(npc.getIdentity() == 19) {
                        npc.triggerAnim("death_controller", "wheelchair_fall");
                    }
                    else {
                        npc.triggerAnim("death_controller", animName);
                    }

                }
                // The scream and setEnding run for any resolved target, whether player, NPC or
                // another entity.
                GameTracker.playSoundToPlayers(world, ModSounds.SNIPER_SHOT_SCREAM_EVENT, class_3419.field_15248, 1.0f, 1.0f);
                GameTracker.getGameTracker().setEnding(world);
            });
        });

        // Stores the client-reported busy flag on the sender without broadcasting it.
        ServerPlayNetworking.registerGlobalReceiver(SetBusyAnimatingPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                SpyGameEssentials player = (SpyGameEssentials) context.player();
                player.setBusyAnimating(payload.busyAnimating());

            });
        });

        // Finishes placing a statue: it clears the NPC's statue flags and marks the connected
        // stand as having a statue.
        ServerPlayNetworking.registerGlobalReceiver(StatuePlacedPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                // Update behavior for client
                SpyGameEssentials player = (SpyGameEssentials) context.player();
                class_1937 world = context.player().method_37908();
                NPCEntity npc = player.getNpcEntity();
                // Both the holding and placed flags are reset, so the NPC ends with no statue in
                // hand.
                if(npc != null) {
                    npc.setHoldingStatue(false);
                    npc.setPlacedStatue(false);
                }
                class_2338 pos = player.getConnectedStatuePos();
                if(pos != null) {
                    // Only the STATUE_PLACED property changes, and the rest of the block state is
                    // kept. The flag value 2 is passed to method_8652.
                    world.method_8652(pos, world.method_8320(pos).method_11657(StatueStandBlock.STATUE_PLACED, true), 2);
                    // Clearing the stored position means a repeated packet finds null and leaves
                    // the block alone.
                    player.clearConnectedStatuePos();
                }
            });
        });

        // Swaps the statue type on the connected stand and tells every client to animate the
        // sender.
        ServerPlayNetworking.registerGlobalReceiver(StatueSwapPayload.ID, (payload, context) -> {
            context.server().execute(() -> {

                class_3222 player = context.player();
                SpyGameEssentials user = (SpyGameEssentials) player;

                class_1937 world = player.method_37908();
                NPCEntity npc = user.getNpcEntity();

                // The stand is updated only when a position is connected. The animation broadcast
                // below still runs without one.
                class_2338 pos = user.getConnectedStatuePos();
                if(pos != null) {
                    // The payload id is written straight into the STATUE_TYPE property, so it must
                    // be a value that property accepts.
                    world.method_8652(pos, world.method_8320(pos).method_11657(StatueStandBlock.STATUE_TYPE, payload.id()), 2);
                }
                // The world is cast to class_3218 because PlayerLookup.world needs a server world
                // and method_37908 returns class_1937.
                for(class_3222 p : PlayerLookup.world((class_3218) world)) {
                    // The controller and animation names come from the payload, but the entity id
                    // is the sender's, unlike the cancel handlers that forward payload.id().
                    ServerPlayNetworking.send(p, new PlayAnimationPayload(payload.controllerName(), payload.animName(), player.method_5628()));
                    if(npc != null) {
                        // As in the statue cancel, the broadcast statue flag is false and the type
                        // is 0, while the other hand flags come from the NPC.
                        ServerPlayNetworking.send(p, new UpdateHandsPayload(npc.isHoldingDrink(), npc.isHoldingBook(), npc.isReadingBook(), false, 0, player.method_5628()));
                    }
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(UpdateFlirtCooldownPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                // The cooldown is stored in two places, in GameTracker for the player and on the
                // player itself, and both get the same value.
                GameTracker.getGameTracker().updateFlirtCooldown(player, payload.cooldown());
                ((SpyGameEssentials) player).setFlirtCooldown(payload.cooldown());
            });
        });

        // UpdateActionsPayload handling
        ServerPlayNetworking.registerGlobalReceiver(UpdateActionsPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                // This only fires the callback. The listener registered above does the per-player
                // work for this world.
                UpdateActionsCallback.EVENT.invoker().updateActionOptions(context.player().method_51469());
            });
        });

        // Applies client-driven spy movement: it sets the NPC's moving-animation flag, applies the
        // velocity values, and rebroadcasts the animation state.
        ServerPlayNetworking.registerGlobalReceiver(UpdateSpyMovementPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                ((SpyGameEssentials) player).getNpcEntity().setShouldAnimateMoving(payload.shouldAnimateMoving());
                // The x, y and z values from the payload are passed to method_18800 on the sender,
                // and field_6007 is then set to true.
                player.method_18800(payload.x(), payload.y(), payload.z());
                player.field_6007 = true;
                for(class_3222 p : PlayerLookup.world(player.method_51469())) {
                    // The broadcast uses the sender's entity id, so clients update the rendering
                    // of that spy.
                    ServerPlayNetworking.send(p, new UpdateSpyMovementRenderingPayload(payload.shouldAnimateMoving(), player.method_5628()));
                }
            });
        });

        // Resets the nearest waiter found in the box after it finishes cleaning up. It clears its
        // targets and drops the served NPC from the bar list.
        ServerPlayNetworking.registerGlobalReceiver(WaiterCleanUpPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_1657 user = context.player();
                class_1937 world = user.method_37908();
                class_243 pos = user.method_19538();
                WaiterNPCEntity waiter = world.method_21726(WaiterNPCEntity.class, class_4051.field_18092, user, pos.method_10216(), pos.method_10214(), pos.method_10215(), new class_238(pos.method_1031(-100, -1, -100), pos.method_1031(100, 1, 100)));
                if(waiter != null) {
                    // class_4140.field_18446 is cleared first, whatever the bar list holds.
                    BrainUtils.clearMemory(waiter, class_4140.field_18446);
                    List<class_1309> barList = BrainUtils.getMemory(waiter, ModMemoryModules.BAR_SERVE_LIST);

                    if(barList != null) {
                        // The entry removed is whatever NPC_TARGET holds, so this must run before
                        // NPC_TARGET is cleared below; reversing the order would remove null and
                        // leave the served entity queued.
                        barList.remove(BrainUtils.getMemory(waiter, ModMemoryModules.NPC_TARGET));
                        BrainUtils.setMemory(waiter, ModMemoryModules.BAR_SERVE_LIST, barList);
                    }
                    else {
                        // With no list present, the memory is cleared so it stays absent.
                        BrainUtils.clearMemory(waiter, ModMemoryModules.BAR_SERVE_LIST);
                    }
                    BrainUtils.clearMemory(waiter, ModMemoryModules.NPC_TARGET);
                    // All three waiter flags are reset to false, so the waiter starts the next
                    // order from a neutral state.
                    waiter.setCleaningUp(false);
                    waiter.setPresenting(false);
                    waiter.setDrinkTaken(false);
                }
            });
        });

        // Sends the waiter found in the box toward coordinates chosen by the client.
        ServerPlayNetworking.registerGlobalReceiver(WaiterPositionPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_1657 user = context.player();
                class_1937 world = user.method_37908();

                class_243 pos = context.player().method_19538();
                WaiterNPCEntity waiter = world.method_21726(WaiterNPCEntity.class, class_4051.field_18092, user, pos.method_10216(), pos.method_10214(), pos.method_10215(), new class_238(pos.method_1031(-100, -1, -100), pos.method_1031(100, 1, 100)));
                // The target is built from the payload coordinates even when no waiter is found,
                // in which case it is unused.
                class_243 targetPos = new class_243(payload.x(), payload.y(), payload.z());
                if(waiter != null) {
                    // The memory class_4140.field_18445 gets a class_4142 built from the target,
                    // 1.0f and 0, replacing any earlier value.
                    BrainUtils.setMemory(waiter, class_4140.field_18445, new class_4142(targetPos, 1.0f, 0));
                }
            });
        });
    }
}
