/*
 * Replaces how disguised players are drawn and labelled on the client. render runs first, at HEAD.
 * For a disguised player it copies the player's identity, facing, ground state, velocity and pose
 * onto that player's NPC proxy from SpyGameEssentials. It then draws the proxy with the same frame
 * parameters and cancels the normal draw. For the local player it also keeps one animation
 * indicator entity on the player and draws it the same way. hasLabel suppresses name labels on
 * disguised players, and on every entity while the local player is disguised.
 */
package net.bralebex.spygame.mixin;

import net.bralebex.spygame.entity.ModEntities;
import net.bralebex.spygame.entity.client.AnimationIndicatorEntityRenderer;
import net.bralebex.spygame.entity.client.NPCEntityRenderer;
import net.bralebex.spygame.entity.custom.AnimationIndicatorEntity;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.util.NPCIdentity;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_746;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin<T extends class_1309> {
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    public void render(T livingEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, CallbackInfo ci) {

        if (livingEntity instanceof class_1657 && DisguiseManager.getDisguiseManager().isDisguised(livingEntity.method_5820()
        )) {
            // The cast works because LivingEntityMixin adds SpyGameEssentials to every living
            // entity. getNpcEntity creates the proxy on first use.
            SpyGameEssentials player = (SpyGameEssentials) livingEntity;
            NPCEntity npc = player.getNpcEntity();

            // Use player data to get the appropriate skin data and other info
            NPCIdentity identity = DisguiseManager.getDisguiseManager().getIdentityFromUser(livingEntity.method_5820());
            // Identity and slim flag are set again on every frame, so a changed disguise shows on
            // the next frame without rebuilding the proxy.
            npc.setIdentity(identity.getId());
            npc.setSlim(identity.isSlim());

            // Turn the entity's body to the player's head yaw
            if (npc.shouldAnimateMoving())
                npc.field_6283 = livingEntity.field_6241;
            // field_6012 is copied from the player each frame so the proxy stays in step with the
            // player it stands in for.
            npc.field_6012 = livingEntity.field_6012;

            // Copy ground state, velocity and pose from the player
            npc.method_24830(livingEntity.method_24828());
            npc.method_18799(livingEntity.method_18798());
            npc.method_18380(livingEntity.method_18376());

            npc.field_42108.method_48567(1.0F);

            // The renderer is looked up for the proxy and cast to NPCEntityRenderer, then given
            // the caller's yaw, tickDelta, matrices, buffers and light, so the proxy draws exactly
            // where the player would.
            NPCEntityRenderer npcRenderer = (NPCEntityRenderer)class_310.method_1551().method_1561().method_3953(npc);
            npcRenderer.method_3936(npc, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);

            /*
             * Make sure to only render animation indicator if the entity is the player. This will prevent the player from
             * seeing multiple indicator-entities on their FPP, and instead only see one.
             */
            if (class_310.method_1551().field_1724.equals(livingEntity)) {

                // Created once and stored on the player, so the same indicator instance is reused
                // every frame.
                if (player.getAnimationIndicatorEntity() == null) {
                    player.setAnimationIndicatorEntity(new AnimationIndicatorEntity(
                            ModEntities.ANIMATION_INDICATOR,
                            livingEntity.method_37908()
                    ));
                }

                AnimationIndicatorEntity indicator = player.getAnimationIndicatorEntity();

                // Velocity and field_6012 are copied each frame so the indicator follows the local
                // player.
                indicator.method_18799(livingEntity.method_18798());
                indicator.field_6012 = livingEntity.field_6012;

                AnimationIndicatorEntityRenderer indicatorEntityRenderer = (AnimationIndicatorEntityRenderer) class_310.method_1551().method_1561().method_3953(indicator);

                indicatorEntityRenderer.method_3936(indicator, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
            }

            // Cancelling only in this branch means any entity that is not a disguised player
            // renders normally.
            ci.cancel();
        }
    }

    @Inject(method = "hasLabel", at = @At("HEAD"), cancellable = true)
    public void hasLabel(T livingEntity, CallbackInfoReturnable<Boolean> ci) {

        // A disguised player never shows a label, whatever the local player's state.
        if (livingEntity.method_5864() == class_1299.field_6097 && DisguiseManager.getDisguiseManager().isDisguised(livingEntity.method_5820())) {
            ci.setReturnValue(false);
        } else {
            // get the client minecraft instance
            class_310 minecraftClient = class_310.method_1551();

            // get the player from the client,
            class_746 clientPlayerEntity = minecraftClient.field_1724;
            // The client player can be null, for example before a world is joined; in that case
            // labels are left to the normal logic.
            if (clientPlayerEntity != null) {
                // Hide all labels while the local player is disguised
                if (DisguiseManager.getDisguiseManager().isDisguised(clientPlayerEntity.method_5820())) {
                    ci.setReturnValue(false);
                }
            }
        }
    }
}
