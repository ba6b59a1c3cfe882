/*
 * Wires up the spy game's client side: it registers renderers, the model layer, the block render
 * layer and an item model property, then listens for server packets and watches three key bindings
 * each tick. Packet handlers mostly look up a player by entity id and push state onto the NPC that
 * player is disguised as, or forward lists and toggles to the shared DisguiseManager and
 * GameTracker singletons. The tick handler acts only for a sniper: it reads the bindings to manage
 * the rifle safety, send a single shot at a targeted NPC, or mark NPCs as highlighted or
 * lowlighted on this client.
 */
package net.bralebex.spygame;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.bralebex.spygame.block.ModBlocks;
import net.bralebex.spygame.entity.ModEntities;
import net.bralebex.spygame.entity.client.AnimationIndicatorEntityRenderer;
import net.bralebex.spygame.entity.client.BodyguardNPCEntityRenderer;
import net.bralebex.spygame.entity.client.NPCEntityRenderer;
import net.bralebex.spygame.entity.client.NPCMarkerEntityRenderer;
import net.bralebex.spygame.entity.client.NPCSpotEntityRenderer;
import net.bralebex.spygame.entity.client.SniperMountEntityRenderer;
import net.bralebex.spygame.entity.client.SniperNodeEntityRenderer;
import net.bralebex.spygame.entity.client.WaiterNPCEntityRenderer;
import net.bralebex.spygame.entity.client.models.ConversationCircleModel;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.item.ModItems;
import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.manager.GameTracker;
import net.bralebex.spygame.network.payloads.AlignSpyRotationClientPayload;
import net.bralebex.spygame.network.payloads.DisguiseListReceivePayload;
import net.bralebex.spygame.network.payloads.DisguiseUpdatePayload;
import net.bralebex.spygame.network.payloads.NPCShotPayload;
import net.bralebex.spygame.network.payloads.PlayAnimationPayload;
import net.bralebex.spygame.network.payloads.SniperListReceivePayload;
import net.bralebex.spygame.network.payloads.SniperUpdatePayload;
import net.bralebex.spygame.network.payloads.SpyShotPayload;
import net.bralebex.spygame.network.payloads.ToggleFrustumCulling;
import net.bralebex.spygame.network.payloads.ToggleGameEndingPayload;
import net.bralebex.spygame.network.payloads.ToggleGamePayload;
import net.bralebex.spygame.network.payloads.UpdateHandsPayload;
import net.bralebex.spygame.network.payloads.UpdatePerspectivePayload;
import net.bralebex.spygame.network.payloads.UpdateSpyMovementRenderingPayload;
import net.bralebex.spygame.network.payloads.UpdateTalkingPayload;
import net.bralebex.spygame.network.payloads.WallaPlaySoundPayload;
import net.bralebex.spygame.sound.instances.WallaSoundInstance;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3675;
import net.minecraft.class_5272;
import net.minecraft.class_5498;
import org.lwjgl.glfw.GLFW;

public class SpyGameClient implements ClientModInitializer {
    /**
     * The three bindings are static and stay null until registerKeybinds runs; the tick handler
     * registered there reads them, so they must be assigned before that handler is added.
     */
    private static class_304 safetyKeybind;
    private static class_304 fireKeybind;
    private static class_304 lowlightKeybind;

    @Override
    public void onInitializeClient() {
        EntityModelLayerRegistry.registerModelLayer(ConversationCircleModel.CIRCLE, ConversationCircleModel::getTexturedModelData);
        // The conversation circle entity reuses NPCSpotEntityRenderer rather than a renderer of
        // its own; the CIRCLE layer above must be registered for ConversationCircleModel data to
        // be available.
        EntityRendererRegistry.register(ModEntities.CONVERSATION_CIRCLE_ENTITY, NPCSpotEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.NPC_SPOT_ENTITY, NPCSpotEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.NPC_MARKER_ENTITY, NPCMarkerEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.NPC_ENTITY, NPCEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.WAITER_NPC_ENTITY, WaiterNPCEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.BODYGUARD_NPC_ENTITY, BodyguardNPCEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.ANIMATION_INDICATOR, AnimationIndicatorEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.SNIPER_MOUNT, SniperMountEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.SNIPER_NODE, SniperNodeEntityRenderer::new);

        // Assigns the statue stand block the render layer returned by class_1921.method_23581
        // instead of the default one.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.STATUE_STAND_BLOCK, class_1921.method_23581());

        // Exposes the stack's ACTION_SLOT value as the "spygame:action_slot" model property so
        // item model overrides can choose a texture per slot.
        class_5272.method_27879(ModItems.ACTION_ITEM, class_2960.method_60655("spygame", "action_slot"),
                ((stack, world, entity, seed) -> {
                    // A stack without the ACTION_SLOT component reports 0.1, the same value as a
                    // stack whose slot is 1.
                    if (!stack.method_57826(ModItems.ACTION_SLOT)) {
                        return 0.1F;
                    }
                    // Divides the slot by ten to fit the fractional property range, so slot 3
                    // gives 0.3 and slot 7 gives 0.7.
                    return stack.method_57824(ModItems.ACTION_SLOT) / 10.0F;
                }));

        // Packet receivers are registered before the key bindings, though neither step depends on
        // the other.
        registerClientPackets();
        registerKeybinds();
    }

    /**
     * Each receiver wraps its work in context.client().execute so world and entity access happens
     * on the client thread rather than the networking thread that delivers the packet.
     */
    public void registerClientPackets() {
        ClientPlayNetworking.registerGlobalReceiver(AlignSpyRotationClientPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                // Looks up the entity by network id; it is null if that entity is not loaded on
                // this client, in which case the packet is ignored.
                class_1657 player = (class_1657) context.player().method_37908().method_8469(payload.id());
                if (player != null) {
                    if (((SpyGameEssentials) player).getNpcEntity() != null) {
                        NPCEntity npc = ((SpyGameEssentials) player).getNpcEntity();
                        // Only the NPC's field_6283 receives the yaw; the player entity itself is
                        // left unchanged.
                        npc.field_6283 = payload.yaw();
                    }
                }
            });
        });

        // Replaces the client's disguise table with the parallel key and value lists sent by the
        // server.
        ClientPlayNetworking.registerGlobalReceiver(DisguiseListReceivePayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                DisguiseManager.getDisguiseManager().receiveDisguises(payload.keys(), payload.values());
            });
        });

        // Adds or removes one user's disguise in the client's world, according to shouldDisguise.
        ClientPlayNetworking.registerGlobalReceiver(DisguiseUpdatePayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                DisguiseManager.getDisguiseManager().toggleUser(payload.name(), payload.identity(), context.player().field_17892, payload.shouldDisguise());
            });
        });

        // Plays the named animation on the controller of the looked-up player's NPC; players
        // without an NPC are skipped.
        ClientPlayNetworking.registerGlobalReceiver(PlayAnimationPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                class_1657 player = (class_1657) context.player().method_37908().method_8469(payload.id());
                if (player != null) {
                    if (((SpyGameEssentials) player).getNpcEntity() != null) {
                        NPCEntity npcEntity = ((SpyGameEssentials) player).getNpcEntity();
                        npcEntity.triggerAnim(payload.controllerName(), payload.animName());
                    }
                }
            });
        });

        // Replaces the client's whole sniper list, while SniperUpdatePayload below changes one
        // name at a time.
        ClientPlayNetworking.registerGlobalReceiver(SniperListReceivePayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                DisguiseManager.getDisguiseManager().receiveSniperList(payload.sniperList());
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(SniperUpdatePayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                if (payload.shouldBeSniper()) {
                    DisguiseManager.getDisguiseManager().addSniper(payload.name(), context.player().field_17892);
                } else {
                    DisguiseManager.getDisguiseManager().removeSniper(payload.name());
                }
            });
        });

        // Marks the hit player's NPC as shot before triggering its death animation on the
        // death_controller.
        ClientPlayNetworking.registerGlobalReceiver(SpyShotPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                class_1657 player = (class_1657) context.player().method_37908().method_8469(payload.id());
                if (player == null) {
                    return;
                }
                NPCEntity npc = ((SpyGameEssentials) player).getNpcEntity();
                if (npc != null) {
                    npc.setShot(true);
                    // NPCs with identity 19 always play wheelchair_fall, ignoring the animation
                    // name in the payload.
                    if (npc.getIdentity() == 19) {
                        npc.triggerAnim("death_controller", "wheelchair_fall");
                    } else {
                        npc.triggerAnim("death_controller", payload.animName());
                    }
                }
            });
        });

        // Writes the payload flag straight into field_5985 of the entity with the given id, if it
        // is loaded.
        ClientPlayNetworking.registerGlobalReceiver(ToggleFrustumCulling.ID, (payload, context) -> {
            context.client().execute(() -> {
                class_1297 entity = context.player().field_17892.method_8469(payload.id());
                if (entity != null) {
                    entity.field_5985 = payload.toggle();
                }
            });
        });

        // True starts the client-side game and false stops it; GameTracker holds that state for
        // the rest of the client.
        ClientPlayNetworking.registerGlobalReceiver(ToggleGamePayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                if (payload.toggle()) {
                    GameTracker.getGameTracker().startClientGame();
                } else {
                    GameTracker.getGameTracker().stopClientGame();
                }
            });
        });

        // Carries no data; receiving it alone moves GameTracker into its ending state.
        ClientPlayNetworking.registerGlobalReceiver(ToggleGameEndingPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                GameTracker.getGameTracker().setClientEnding();
            });
        });

        // Copies all five hand states at once, so each update fully replaces what the NPC showed
        // before.
        ClientPlayNetworking.registerGlobalReceiver(UpdateHandsPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                class_1657 player = (class_1657) context.player().method_37908().method_8469(payload.id());
                if (player != null) {
                    if (((SpyGameEssentials) player).getNpcEntity() != null) {
                        NPCEntity npc = ((SpyGameEssentials) player).getNpcEntity();
                        npc.setHoldingDrink(payload.holdingDrink());
                        npc.setHoldingBook(payload.holdingBook());
                        npc.setReadingBook(payload.readingBook());
                        npc.setHoldingStatue(payload.holdingStatue());
                        npc.setStatueType(payload.statueType());
                    }
                }
            });
        });

        // A nonzero fov acts as "zoom in" and zero as "restore"; only the local player's options
        // are changed, never another entity's.
        ClientPlayNetworking.registerGlobalReceiver(UpdatePerspectivePayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                class_1657 player = context.player();
                SpyGameEssentials user = (SpyGameEssentials) player;
                class_315 options = class_310.method_1551().field_1690;
                if (options != null) {
                    // Example: fov 30 first stores the current value, say 70, as the original,
                    // then sets 30; a later fov 0 puts 70 back.
                    if (payload.fov() != 0) {
                        // The original is saved on every nonzero payload, so whatever fov is
                        // active when one arrives becomes the value later restored.
                        user.setOriginalFov(options.method_41808().method_41753());
                        options.method_41808().method_41748(payload.fov());
                        if (payload.thirdPerson()) {
                            options.method_31043(class_5498.field_26665);
                        } else {
                            options.method_31043(class_5498.field_26664);
                        }
                    } else {
                        // Restoring always switches back to the non-third-person perspective, even
                        // if the player had another one before zooming.
                        options.method_41808().method_41748(user.getOriginalFov());
                        options.method_31043(class_5498.field_26664);
                    }
                }
            });
        });

        // Controls whether the disguised player's NPC plays its walking animation.
        ClientPlayNetworking.registerGlobalReceiver(UpdateSpyMovementRenderingPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                class_1657 player = (class_1657) context.player().method_37908().method_8469(payload.id());
                if (player != null) {
                    if (((SpyGameEssentials) player).getNpcEntity() != null) {
                        NPCEntity npc = ((SpyGameEssentials) player).getNpcEntity();
                        npc.setShouldAnimateMoving(payload.shouldAnimateMoving());
                    }
                }
            });
        });

        // Sets the talking flag on the player's NPC; players without an NPC are skipped.
        ClientPlayNetworking.registerGlobalReceiver(UpdateTalkingPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                class_1657 player = (class_1657) context.player().method_37908().method_8469(payload.id());
                if (player != null) {
                    if (((SpyGameEssentials) player).getNpcEntity() != null) {
                        NPCEntity npc = ((SpyGameEssentials) player).getNpcEntity();
                        npc.setTalking(payload.talking());
                    }
                }
            });
        });

        // Starts a new WallaSoundInstance for the local player on each packet, handing it both
        // managers so the sound can read game and disguise state.
        ClientPlayNetworking.registerGlobalReceiver(WallaPlaySoundPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                class_310.method_1551().method_1483().method_4873(new WallaSoundInstance(context.player(), GameTracker.getGameTracker(), DisguiseManager.getDisguiseManager()));
            });
        });
    }

    /**
     * Safety defaults to left shift, fire to the left mouse button and lowlight to the right mouse
     * button, all under one category.
     */
    public void registerKeybinds() {
        safetyKeybind = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.spygame.safety",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_LEFT_SHIFT,
                "category.spygame.spygame"));

        fireKeybind = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.spygame.fire",
                class_3675.class_307.field_1672,
                GLFW.GLFW_MOUSE_BUTTON_1,
                "category.spygame.spygame"));

        lowlightKeybind = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.spygame.lowlight",
                class_3675.class_307.field_1672,
                GLFW.GLFW_MOUSE_BUTTON_2,
                "category.spygame.spygame"));

        // Runs after each client tick; the order matters, since safety is updated first and the
        // fire check below sees the new value within the same tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // No local player exists while no world is loaded, so nothing runs then.
            if (client.field_1724 == null) return;

            // All key handling is limited to players on the sniper list, so the bindings do
            // nothing for anyone else.
            if (DisguiseManager.getDisguiseManager().isSniper(client.field_1724.method_5820())) {
                SpyGameEssentials user = (SpyGameEssentials) client.field_1724;
                // Safety is held state: holding the key while zoomed turns safety off, and
                // releasing it turns it back on; pressing it while not zoomed leaves safety
                // unchanged.
                if (safetyKeybind.method_1434()) {
                    if (user.isZoomed()) {
                        user.setSafetyEnabled(false);
                    }
                } else {
                    if (!user.isSafetyEnabled()) {
                        user.setSafetyEnabled(true);
                    }
                }

                // Fire uses method_1436, a one-off press event, rather than the held state, so one
                // click leads to at most one action.
                if (fireKeybind.method_1436()) {
                    // Example: zoomed with the safety key held and no earlier shot, a click on a
                    // target sends NPCShotPayload; not zoomed, or safety on, the same click falls
                    // through to highlighting instead.
                    if (user.isZoomed() && !user.isSafetyEnabled()) {
                        if (!user.hasTakenShot()) {
                            class_1297 target = class_310.method_1551().field_1692;
                            if (target != null) {
                                // The id is taken before the player is swapped for their NPC, so a
                                // disguised player is reported by the player's id, not the NPC's.
                                int targetId = target.method_5628();
                                // A targeted player counts through the NPC they are disguised as
                                if (target instanceof class_1657 player) {
                                    target = ((SpyGameEssentials) player).getNpcEntity();
                                }
                                // An NPC already shot is ignored, and takenShot is set only after
                                // a packet is sent, so a click on empty space or a dead NPC leaves
                                // the shot available.
                                if (target instanceof NPCEntity npc && !npc.wasShot()) {
                                    ClientPlayNetworking.send(new NPCShotPayload(targetId));
                                    user.setTakenShot(true);
                                }
                            }
                        }
                    } else {
                        // Outside shooting mode a click toggles marks: a lowlighted NPC loses its
                        // lowlight, and any other NPC becomes highlighted.
                        class_1297 target = class_310.method_1551().field_1692;
                        if (target instanceof class_1657 player) {
                            target = ((SpyGameEssentials) player).getNpcEntity();
                        }
                        if (target instanceof NPCEntity npc) {
                            // Both flags are set only on this client's NPC object and no packet is
                            // sent, so these marks stay local to this sniper.
                            if (npc.isLowlighted()) {
                                npc.setLowlighted(false);
                            } else {
                                npc.setHighlighted(true);
                            }
                        }
                    }
                }

                // Lowlighting mirrors the fire key's marking: a highlighted NPC is cleared first,
                // otherwise it becomes lowlighted, and this works whether or not the player is
                // zoomed.
                if (lowlightKeybind.method_1436()) {
                    class_1297 target = class_310.method_1551().field_1692;
                    if (target instanceof class_1657 player) {
                        target = ((SpyGameEssentials) player).getNpcEntity();
                    }
                    if (target instanceof NPCEntity npc) {
                        if (npc.isHighlighted()) {
                            npc.setHighlighted(false);
                        } else {
                            npc.setLowlighted(true);
                        }
                    }
                }
            }
        });
    }
}
