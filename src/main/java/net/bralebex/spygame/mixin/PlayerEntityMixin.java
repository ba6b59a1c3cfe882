/*
 * Adds client-side per-tick behaviour to players, driven by the state LivingEntityMixin stores
 * through SpyGameEssentials, and reports results to the server with Fabric client packets. HEAD
 * hooks run before the normal tick and advance counters: the talking timer with its contact and
 * banana bread moment, the waiter clean-up timer and the flirt cooldown. TAIL hooks run after it
 * and react to the new state: sending a statue placement once its animation ends, detecting
 * movement starts and stops, and polling the animation indicator. After tickMovement, a stopped
 * disguised player is snapped once onto a nearby NPC spot, and the body yaw is aligned on both the
 * proxy and the server.
 */
package net.bralebex.spygame.mixin;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.network.payloads.AlignSpyRotationPayload;
import net.bralebex.spygame.network.payloads.BananaBreadPayload;
import net.bralebex.spygame.network.payloads.ContactDoublePayload;
import net.bralebex.spygame.network.payloads.StatuePlacedPayload;
import net.bralebex.spygame.network.payloads.UpdateActionsPayload;
import net.bralebex.spygame.network.payloads.UpdateFlirtCooldownPayload;
import net.bralebex.spygame.network.payloads.UpdateSpyMovementPayload;
import net.bralebex.spygame.network.payloads.WaiterCleanUpPayload;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import software.bernie.geckolib.animation.AnimationController;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

    @Inject(at = @At("TAIL"), method = "tick")
    public void placeStatue(CallbackInfo ci) {

        SpyGameEssentials user = (SpyGameEssentials) (Object) this;

        if (user.getNpcEntity() != null && user.getConnectedStatuePos() != null) {

            NPCEntity npc = user.getNpcEntity();
            class_2338 statue = user.getConnectedStatuePos();

            // The statue payload waits for the NPC's statue_controller animation to finish. Until
            // then the flag stays set and this check repeats every tick.
            if (npc.justPlacedStatue()) {
                AnimationController<?> controller = npc.getAnimatableInstanceCache().getManagerForId(npc.method_5628()).getAnimationControllers().get("statue_controller");
                if (controller.hasAnimationFinished()) {

                    // The flag is cleared before sending, and the position is cleared after, so
                    // each placement produces exactly one payload.
                    npc.setPlacedStatue(false);
                    ClientPlayNetworking.send(new StatuePlacedPayload(
                            statue.method_10263(), statue.method_10264(), statue.method_10260()
                    ));
                    user.clearConnectedStatuePos();
                }
            }
        }
    }

    @Inject(at = @At("HEAD"), method = "tick")
    public void updateTalkingTicks(CallbackInfo ci) {

        class_1657 player = (class_1657)((Object)this);
        SpyGameEssentials user = (SpyGameEssentials)player;
        class_1937 world = player.method_37908();

        if (user.getNpcEntity() != null && user.getNpcEntity().isTalking()) {

            // A talk lasts 240 ticks. At the end the counter resets, talking stops, and the
            // surrounding spot recounts its talking NPCs.
            if (user.getTalkingTicks() >= 240) {

                user.setTalkingTicks(0);
                user.getNpcEntity().setTalking(false);

                class_243 pos = player.method_19538();

                NPCSpotEntity spot = null;
                // The search box reaches 5 blocks out horizontally and 1 block up or down, and
                // only NPCSpotEntity instances are kept.
                List<class_1297> possibleSpots = world.method_8333(player, new class_238(pos.method_1031(-5, -1, -5), pos.method_1031(5, 1, 5)), (e) -> {
                    return e instanceof NPCSpotEntity;
                });

                // If several spots report the player in range, the last one in the list wins.
                for (class_1297 s : possibleSpots) {
                    if (((NPCSpotEntity)s).checkEntityInRange(player))
                        spot = (NPCSpotEntity)s;
                }

                if (spot != null) {
                    spot.updateNumberOfTalkingNpcs(world);
                }

            } else if (user.getTalkingTicks() == user.getContactTick()) {

                // This branch runs on the one tick whose count equals contactTick, for example 73.
                // Because that tick is at most 109, it is reached before the 240 cut-off.
                if (user.isContacting()) {
                    ClientPlayNetworking.send(new ContactDoublePayload(player.method_5628()));
                }

                if (user.shouldBananaBread()) {

                    ClientPlayNetworking.send(new BananaBreadPayload(player.method_5628()));
                    // Only the banana bread flag is reset here, so that payload is sent once per
                    // roll. The contact payload repeats on each talk while contacting stays true.
                    user.doBananaBread(false);
                }

                // The counter still advances on the contact tick; otherwise it would stay equal to
                // contactTick and the sends would repeat every tick.
                user.setTalkingTicks(user.getTalkingTicks() + 1);

            } else {
                user.setTalkingTicks(user.getTalkingTicks() + 1);
            }
        }
    }

    @Inject(at = @At("HEAD"), method = "tick")
    public void updateCleanUpTicks(CallbackInfo ci) {

        class_1657 player = (class_1657)((Object)this);
        SpyGameEssentials user = (SpyGameEssentials)player;

        // Counting happens only on the client world, while the proxy holds a drink that was
        // ordered. After 50 ticks the clean-up payload is sent once and the order is cleared.
        if (player.method_37908().field_9236 && user.getNpcEntity() != null && user.getNpcEntity().isHoldingDrink() && user.isDrinkOrdered()) {

            if (user.getCleanUpTicks() >= 50) {

                user.setCleanUpTicks(0);
                user.setDrinkOrdered(false);

                ClientPlayNetworking.send(new WaiterCleanUpPayload(player.method_5628()));

            } else {
                user.setCleanUpTicks(user.getCleanUpTicks() + 1);
            }
        }
    }

    @Inject(at = @At("HEAD"), method = "tick")
    public void updateFlirtCooldown(CallbackInfo ci) {
        class_1657 player = (class_1657) ((Object) this);
        SpyGameEssentials user = (SpyGameEssentials) player;

        if (user.getFlirtCooldown() > 0) {

            user.setFlirtCooldown(user.getFlirtCooldown() - 1);
            // The new value goes out on every tick it drops. For example, 3 sends 2, 1 and 0 over
            // three ticks, then nothing more until it is set again.
            ClientPlayNetworking.send(new UpdateFlirtCooldownPayload(user.getFlirtCooldown(), player.method_5628()));
        }
    }

    @Inject(at = @At("TAIL"), method = "tick")
    public void updateMoving(CallbackInfo ci) {

        class_1657 player = (class_1657)((Object)this);
        SpyGameEssentials user = (SpyGameEssentials)player;

        // Applies only to the local client's own player while that player is disguised. Other
        // player entities in the client world are skipped by the entity id check.
        if (
                class_310.method_1551().field_1724 != null &&
                DisguiseManager.getDisguiseManager().isDisguised(player.method_5820()) &&
                class_310.method_1551().field_1724.method_5628() == player.method_5628()
        ) {

            // Only horizontal speed counts: x or z above 0.02 in absolute value means moving, and
            // vertical motion alone does not.
            if (Math.abs(player.method_18798().field_1352) > 0.02 || Math.abs(player.method_18798().field_1350) > 0.02) {

                // Packets go out only on a change from still to moving or back, not on every
                // moving tick.
                if (!user.isMoving()) {
                    user.setMoving(true);

                    // Send packet to server to update npcs
                    class_243 velocity = player.method_18798();
                    ClientPlayNetworking.send(new UpdateSpyMovementPayload(velocity.field_1352, velocity.field_1351, velocity.field_1350, true));

                    ClientPlayNetworking.send(new UpdateActionsPayload(player.method_5628()));
                }

            } else {

                if (user.isMoving()) {
                    user.setMoving(false);

                    // Send packet to server to update npcs
                    class_243 velocity = player.method_18798();
                    ClientPlayNetworking.send(new UpdateSpyMovementPayload(velocity.field_1352, velocity.field_1351, velocity.field_1350, false));

                    ClientPlayNetworking.send(new UpdateActionsPayload(player.method_5628()));
                }
            }
        }
    }

    @Inject(at = @At("TAIL"), method = "tick")
    public void tickAttachedIndicator(CallbackInfo ci) {

        class_1657 player = (class_1657)((Object)this);
        SpyGameEssentials user = (SpyGameEssentials)player;

        // The indicator's tickDelay decides when an actions update is sent for this player.
        if (user.getAnimationIndicatorEntity() != null && user.getAnimationIndicatorEntity().tickDelay()) {
            ClientPlayNetworking.send(new UpdateActionsPayload(player.method_5628()));
        }
    }

    @Inject(at = @At("TAIL"), method = "tickMovement")
    public void centerWithSpots(CallbackInfo ci) {

        class_1657 player = (class_1657)((Object)this);
        SpyGameEssentials user = (SpyGameEssentials)player;

        if (class_310.method_1551().method_1562() != null) {

            // Clearing the flag on movement lets the next stop snap to a spot again.
            if (user.isMoving() && user.hasAdjustedPosition()) {
                user.setPositionAdjusted(false);
            }

            if (!user.isMoving() && DisguiseManager.getDisguiseManager().isDisguised(player.method_5820()) && !user.hasAdjustedPosition()) {

                class_243 pos = player.method_19538();

                NPCSpotEntity spot = null;
                List<class_1297> possibleSpots = player.method_37908().method_8333(player, new class_238(pos.method_1031(-5, -1, -5), pos.method_1031(5, 1, 5)), (e) -> {
                    return e instanceof NPCSpotEntity;
                });

                for (class_1297 s : possibleSpots) {
                    if (((NPCSpotEntity)s).checkEntityInRange(player))
                        spot = (NPCSpotEntity)s;
                }

                // If we aren't standing on a spot, we don't adjust player position
                if (spot != null && !spot.isCircle() && user.getNpcEntity() != null) {
                    user.getNpcEntity().field_6283 = spot.method_36454();

                    ClientPlayNetworking.send(new AlignSpyRotationPayload(spot.method_36454(), player.method_5628()));

                    if (spot.getTypeData() == 1) {
                        class_243 centered = spot.method_24515().method_46558();
                        player.method_23327(centered.field_1352, player.method_23318(), centered.field_1350);
                    }
                }

                // Circle spots keep the player on the side of the centre where they stood. For
                // example, with the player due east (dz 0, dx positive), the angle is 180 degrees,
                // so the cosine is -1 and the player lands size/3 east of centre.
                if (spot != null && spot.isCircle()) {

                    double dx = player.method_23317() - spot.method_23317();
                    double dz = player.method_23321() - spot.method_23321();
                    // Angle from the spot's center to the player, in degrees
                    float yaw = class_3532.method_15393((float) (class_3532.method_15349(dz, dx) * 57.2957763671875) + 180.0F);

                    if (user.getNpcEntity() != null) {
                        // The proxy faces 90 degrees less than the centre-to-player angle, and the
                        // server gets the same value.
                        user.getNpcEntity().field_6283 = yaw - 90;
                        ClientPlayNetworking.send(new AlignSpyRotationPayload(yaw - 90, player.method_5628()));
                    }

                    // Converts degrees to radians for the cos and sin calls below.
                    yaw *= 0.017453292F;

                    // The radius is size / 3: spot size 2 gives 1.0 block, size 3 gives about
                    // 1.33, and any other size gives about 0.67.
                    float size = switch (spot.getSize()) {
                        case 2 -> 3f;
                        case 3 -> 4f;
                        default -> 2f;
                    };

                    player.method_33574(new class_243(spot.method_23317() - ((Math.cos(yaw) * size) / 3), player.method_23318(), spot.method_23321() - ((Math.sin(yaw) * size) / 3)));
                }

                // Set even when no spot was found, so the area is not scanned again until the
                // player moves and stops.
                user.setPositionAdjusted(true);
            }
        }
    }
}
