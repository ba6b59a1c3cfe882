/*
 * Hooks the move, isGlowing and getTeamColorValue methods of every entity but acts only on
 * players, using the NPCEntity and AnimationIndicatorEntity linked to each one through
 * SpyGameEssentials. One move hook drops all movement while the linked NPC reports being shot. The
 * other move hook turns horizontal movement into the cancellation of whatever the NPC is doing,
 * and reports each cancellation through a ClientPlayNetworking payload. The glowing and
 * team-colour hooks make a disguised player return its NPC's values instead of its own. Both move
 * hooks are injected at HEAD of the same method.
 */
package net.bralebex.spygame.mixin;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.bralebex.spygame.entity.custom.AnimationIndicatorEntity;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.network.payloads.CancelCheckingPayload;
import net.bralebex.spygame.network.payloads.CancelDrinkPayload;
import net.bralebex.spygame.network.payloads.CancelOrderPayload;
import net.bralebex.spygame.network.payloads.CancelReadingPayload;
import net.bralebex.spygame.network.payloads.CancelStatuePayload;
import net.bralebex.spygame.network.payloads.CancelTalkingPayload;
import net.bralebex.spygame.network.payloads.StatuePlacedPayload;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1297;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_4051;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import software.bernie.geckolib.animation.AnimationController;

@Mixin(class_1297.class)
public class EntityMixin {

    /**
     * Cancelling at HEAD skips the whole move call, so a player whose linked NPC reports wasShot
     * stays in place whatever movement type or vector is passed. Players without a linked NPC move
     * as usual.
     */
    @Inject(method = "move", at = @At(value = "HEAD"), cancellable = true)
    public void preventMovementWhenShot(class_1313 movementType, class_243 movement, CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;
        if (entity instanceof class_1657) {
            if (((SpyGameEssentials) entity).getNpcEntity() != null) {
                NPCEntity npcEntity = ((SpyGameEssentials) entity).getNpcEntity();
                if (npcEntity.wasShot()) {
                    ci.cancel();
                }
            }
        }
    }

    /**
     * When a player with an NPC moves, this interrupts every action the NPC is doing. For each one
     * it plays the stop animation locally, sends the matching cancel payload with the player's
     * entity id, and empties the indicator. The actionCancelled flag keeps this from repeating on
     * each later move until a move with no horizontal movement resets the flag.
     */
    @Inject(method = "move", at = @At(value = "HEAD"), cancellable = true)
    public void shouldCancelAnimation(class_1313 movementType, class_243 movement, CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;
        if (entity instanceof class_1657) {
            // The branch runs only when a linked NPC exists, the movement has a non-zero x or z
            // component and the cancelled flag is still clear. Vertical motion alone never counts:
            // a vector of (0, -1, 0) leaves every action running. A vector with zero x and z also
            // clears a set flag through the else branch, whether or not an NPC is linked. The flag
            // is set only where an animation or reading state was actually stopped; the
            // drink-order branch doesn't set it. So while nothing is running, every move repeats
            // all the checks below.
            if (((SpyGameEssentials) entity).getNpcEntity() != null && (movement.method_10216() != 0 || movement.method_10215() != 0) && !((SpyGameEssentials) entity).wasActionCancelled()
            ) {
                SpyGameEssentials spyGameEntity = (SpyGameEssentials) entity;
                NPCEntity npcEntity = spyGameEntity.getNpcEntity();
                // The indicator can be absent, so each branch checks it for null before emptying
                // it.
                AnimationIndicatorEntity indicatorEntity = spyGameEntity.getAnimationIndicatorEntity();
                // Identity 19 uses the wheelchair variants of each animation
                if (npcEntity.getAnimatableInstanceCache().getManagerForId(npcEntity.method_5628()).getAnimationControllers().get("statue_controller").getAnimationState() == AnimationController.State.RUNNING) {
                    if (npcEntity.getIdentity() != 19) {
                        npcEntity.triggerAnim("statue_controller", "drop_statue");
                        ClientPlayNetworking.send(new CancelStatuePayload("drop_statue", entity.method_5628()));
                        spyGameEntity.setActionCancelled(true);
                    } else {
                        npcEntity.triggerAnim("statue_controller", "wheelchair_drop_statue");
                        ClientPlayNetworking.send(new CancelStatuePayload("wheelchair_drop_statue", entity.method_5628()));
                        spyGameEntity.setActionCancelled(true);
                    }
                    npcEntity.setHoldingStatue(false);
                    npcEntity.setPlacedStatue(false);
                    npcEntity.setStatueType(0);
                    if (indicatorEntity != null) {
                        indicatorEntity.triggerAnim("controller", "empty");
                    }
                    // A connected statue position is sent once as x, y and z in a
                    // StatuePlacedPayload and then cleared, so a later cancel has nothing left to
                    // report.
                    class_2338 placedPos = spyGameEntity.getConnectedStatuePos();
                    if (placedPos != null) {
                        ClientPlayNetworking.send(new StatuePlacedPayload(placedPos.method_10263(), placedPos.method_10264(), placedPos.method_10260()));
                        spyGameEntity.clearConnectedStatuePos();
                    }
                }
                // Only a triggered book animation is considered. One whose animation name is
                // already "cancel" is left alone, so a cancel that is already playing isn't
                // replaced by a drop.
                if (npcEntity.getAnimatableInstanceCache().getManagerForId(npcEntity.method_5628()).getAnimationControllers().get("book_controller").isPlayingTriggeredAnimation()) {
                    String bookState = npcEntity.getAnimatableInstanceCache().getManagerForId(npcEntity.method_5628()).getAnimationControllers().get("book_controller").getCurrentAnimation().animation().name();
                    if (!bookState.equals("cancel")) {
                        if (npcEntity.getIdentity() != 19) {
                            npcEntity.triggerAnim("book_controller", "drop_book");
                            ClientPlayNetworking.send(new CancelReadingPayload("drop_book", true, entity.method_5628()));
                            spyGameEntity.setActionCancelled(true);
                        } else {
                            npcEntity.triggerAnim("book_controller", "wheelchair_drop_book");
                            ClientPlayNetworking.send(new CancelReadingPayload("wheelchair_drop_book", true, entity.method_5628()));
                            spyGameEntity.setActionCancelled(true);
                        }
                        if (indicatorEntity != null) {
                            indicatorEntity.triggerAnim("controller", "empty");
                        }
                    }
                }
                // The reading state is handled separately from the book animation above, so it is
                // cleared even when no book animation is playing. This payload carries an empty
                // animation name and false, where the drop payload carries a name and true.
                if (npcEntity.isReadingBook()) {
                    npcEntity.setReadingBook(false);
                    ClientPlayNetworking.send(new CancelReadingPayload("", false, entity.method_5628()));
                    spyGameEntity.setActionCancelled(true);
                }
                // Besides the stop animation, ending a conversation clears the talking state
                // through setTalking with the player's entity id and resets talking ticks to 0.
                // The player's shouldBananaBread value is sent along as it stands.
                if (npcEntity.isTalking()) {
                    if (npcEntity.getIdentity() != 19) {
                        npcEntity.triggerAnim("talk_controller", "stop_talking");
                        ClientPlayNetworking.send(new CancelTalkingPayload("stop_talking", spyGameEntity.shouldBananaBread(), entity.method_5628()));
                        spyGameEntity.setActionCancelled(true);
                    } else {
                        npcEntity.triggerAnim("talk_controller", "wheelchair_stop_talking");
                        ClientPlayNetworking.send(new CancelTalkingPayload("wheelchair_stop_talking", spyGameEntity.shouldBananaBread(), entity.method_5628()));
                        spyGameEntity.setActionCancelled(true);
                    }
                    if (indicatorEntity != null) {
                        indicatorEntity.triggerAnim("controller", "empty");
                    }
                    npcEntity.setTalking(false, entity.method_5628());
                    spyGameEntity.setTalkingTicks(0);
                }
                // An ordered drink that isn't held yet is withdrawn only when a WaiterNPCEntity is
                // found and reports atCounter; otherwise the order stands. The search box reaches
                // 100 in x and z and 1 in y from the player's position, so a waiter 150 away in x,
                // or 2 above, gives null and the order is kept.
                if (spyGameEntity.isDrinkOrdered() && !npcEntity.isHoldingDrink()) {
                    class_243 entityPos = entity.method_19538();
                    WaiterNPCEntity target = entity.method_37908().method_21726(WaiterNPCEntity.class, class_4051.field_18092, (class_1657) entity, entityPos.method_10216(), entityPos.method_10214(), entityPos.method_10215(), new class_238(entityPos.method_1031(-100, -1, -100), entityPos.method_1031(100, 1, 100)));
                    if (target != null) {
                        if (target.atCounter()) {
                            spyGameEntity.setDrinkOrdered(false);
                            ClientPlayNetworking.send(new CancelOrderPayload(entity.method_5628()));
                        }
                    }
                }
                // Stopping a triggered drink animation also resets cleanUpTicks to 0.
                if (npcEntity.getAnimatableInstanceCache().getManagerForId(npcEntity.method_5628()).getAnimationControllers().get("drink_controller").isPlayingTriggeredAnimation()) {
                    if (npcEntity.getIdentity() != 19) {
                        npcEntity.triggerAnim("drink_controller", "stop_drink");
                        ClientPlayNetworking.send(new CancelDrinkPayload("stop_drink", entity.method_5628()));
                        spyGameEntity.setActionCancelled(true);
                    } else {
                        npcEntity.triggerAnim("drink_controller", "wheelchair_stop_drink");
                        ClientPlayNetworking.send(new CancelDrinkPayload("wheelchair_stop_drink", entity.method_5628()));
                        spyGameEntity.setActionCancelled(true);
                    }
                    if (indicatorEntity != null) {
                        indicatorEntity.triggerAnim("controller", "empty");
                    }
                    spyGameEntity.setCleanUpTicks(0);
                }
                // The payload carries the isAddingTime value from before the reset further down,
                // so the receiver sees the state that the check was in when it was interrupted.
                if (npcEntity.getAnimatableInstanceCache().getManagerForId(npcEntity.method_5628()).getAnimationControllers().get("watch_controller").isPlayingTriggeredAnimation()) {
                    if (npcEntity.getIdentity() != 19) {
                        npcEntity.triggerAnim("watch_controller", "stop_checking");
                        ClientPlayNetworking.send(new CancelCheckingPayload("stop_checking", spyGameEntity.isAddingTime(), entity.method_5628()));
                        spyGameEntity.setActionCancelled(true);
                    } else {
                        npcEntity.triggerAnim("watch_controller", "wheelchair_stop_checking");
                        ClientPlayNetworking.send(new CancelCheckingPayload("wheelchair_stop_checking", spyGameEntity.isAddingTime(), entity.method_5628()));
                        spyGameEntity.setActionCancelled(true);
                    }
                    // Time is added only by a check that runs to its end.
                    spyGameEntity.setAddingTime(false);
                    if (indicatorEntity != null) {
                        indicatorEntity.triggerAnim("controller", "empty");
                    }
                }
            } else if (entity instanceof class_1657 && ((SpyGameEssentials) entity).wasActionCancelled() && (movement.method_10216() == 0 && movement.method_10215() == 0)) {
                ((SpyGameEssentials) entity).setActionCancelled(false);
            }
        }
    }

    /**
     * For a disguised player with a linked NPC, the answer comes from the NPC's method_5851 and
     * the original method is skipped. In every other case, including a disguised player whose NPC
     * is still null, the original method runs.
     */
    @Inject(method = "isGlowing", at = @At("HEAD"), cancellable = true)
    public void updatePlayerGlowing(CallbackInfoReturnable<Boolean> cir) {
        class_1297 entity = (class_1297) (Object) this;
        if (entity instanceof class_1657) {
            SpyGameEssentials spyGameEntity = (SpyGameEssentials) entity;
            if (DisguiseManager.getDisguiseManager().isDisguised(entity.method_5820())) {
                if (spyGameEntity.getNpcEntity() != null) {
                    cir.setReturnValue(spyGameEntity.getNpcEntity().method_5851());
                }
            }
        }
    }

    /**
     * Same rule as the glowing hook: a disguised player with a linked NPC returns the NPC's
     * method_22861 value as its team colour, and anyone else falls through to the original method.
     */
    @Inject(method = "getTeamColorValue", at = @At("HEAD"), cancellable = true)
    public void updatePlayerGlowColor(CallbackInfoReturnable<Integer> cir) {
        class_1297 entity = (class_1297) (Object) this;
        if (entity instanceof class_1657) {
            SpyGameEssentials spyGameEntity = (SpyGameEssentials) entity;
            if (DisguiseManager.getDisguiseManager().isDisguised(entity.method_5820())) {
                if (spyGameEntity.getNpcEntity() != null) {
                    cir.setReturnValue(spyGameEntity.getNpcEntity().method_22861());
                }
            }
        }
    }
}
