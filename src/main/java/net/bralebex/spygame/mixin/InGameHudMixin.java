/*
 * Adjusts the HUD for the local player. For a sniper it skips the hotbar, status bars, experience
 * bar and experience level, draws a full-screen overlay while zoomed, and hides the crosshair
 * while zoomed with safety off. For a disguised player whose NPC was shot, it zeroes two
 * health-bar arguments. Every hook reads the player from class_310.method_1551().field_1724 and
 * asks DisguiseManager on each render call.
 */
package net.bralebex.spygame.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(class_329.class)
public class InGameHudMixin {

    private static final class_2960 BINOCULARS_TEXTURE = class_2960.method_60654("spygame:textures/gui/overlay/binoculars.png");
    private static final class_2960 SCOPE_TEXTURE = class_2960.method_60654("spygame:textures/gui/overlay/scope.png");

    /**
     * Cancelling at HEAD skips the whole draw call; the next three hooks follow the same pattern
     * for their own HUD parts.
     */
    @Inject(method = "renderHotbar", at = @At("HEAD"), cancellable = true)
    public void ignoreRenderingIfSniper(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        class_746 clientPlayer = class_310.method_1551().field_1724;
        if (DisguiseManager.getDisguiseManager().isSniper(clientPlayer.method_5820())) {
            ci.cancel();
        }
    }

    /**
     * Because renderStatusBars is cancelled for snipers, the health-bar argument change further
     * down never applies to a sniper.
     */
    @Inject(method = "renderStatusBars", at = @At("HEAD"), cancellable = true)
    public void ignoreRenderingIfSniper2(class_332 context, CallbackInfo ci) {
        class_746 clientPlayer = class_310.method_1551().field_1724;
        if (DisguiseManager.getDisguiseManager().isSniper(clientPlayer.method_5820())) {
            ci.cancel();
        }
    }

    @Inject(method = "renderExperienceBar", at = @At("HEAD"), cancellable = true)
    public void ignoreRenderingIfSniper3(class_332 context, int x, CallbackInfo ci) {
        class_746 clientPlayer = class_310.method_1551().field_1724;
        if (DisguiseManager.getDisguiseManager().isSniper(clientPlayer.method_5820())) {
            ci.cancel();
        }
    }

    @Inject(method = "renderExperienceLevel", at = @At("HEAD"), cancellable = true)
    public void ignoreRenderingIfSniper4(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        class_746 clientPlayer = class_310.method_1551().field_1724;
        if (DisguiseManager.getDisguiseManager().isSniper(clientPlayer.method_5820())) {
            ci.cancel();
        }
    }

    @ModifyArgs(method = "renderStatusBars", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/hud/InGameHud;renderHealthBar(Lnet/minecraft/client/gui/DrawContext;Lnet/minecraft/entity/player/PlayerEntity;IIIIFIIIZ)V"))
    private void renderEmptyHealthBarIfShot(Args args) {
        class_310 client = class_310.method_1551();
        class_746 clientPlayer = client.field_1724;
        if (DisguiseManager.getDisguiseManager().isDisguised(clientPlayer.method_5820())) {
            SpyGameEssentials user = (SpyGameEssentials) clientPlayer;
            NPCEntity npcEntity = user.getNpcEntity();
            if (npcEntity != null) {
                if (npcEntity.wasShot()) {
                    // Counting from the DrawContext at index 0 of the target descriptor, indices 7
                    // and 8 are the two int arguments right after the float. Both are set to 0,
                    // and every other argument passes through unchanged.
                    args.set(7, 0);
                    args.set(8, 0);
                }
            }
        }
    }
    @Inject(method = "renderMiscOverlays", at = @At("TAIL"))
    public void renderSniperOverlay(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        class_746 clientPlayer = client.field_1724;
        // Besides the sniper check, the overlay needs method_31034 on
        // client.field_1690.method_31044() to hold; the crosshair hook below doesn't check this.
        if (client.field_1690.method_31044().method_31034()
                && DisguiseManager.getDisguiseManager().isSniper(clientPlayer.method_5820())) {
            SpyGameEssentials user = (SpyGameEssentials) clientPlayer;
            if (user.isZoomed()) {
                // Blending is enabled only around the single draw so the texture's alpha mixes
                // with what is already on screen, then turned off again.
                RenderSystem.enableBlend();
                // While safety is enabled the binoculars texture is shown; with safety off the
                // scope texture is shown.
                if (user.isSafetyEnabled()) {
                    // The image is drawn from 0,0 with the context's method_51421 and method_51443
                    // as both the drawn size and the texture size, so the whole texture maps once
                    // onto that area.
                    context.method_25291(BINOCULARS_TEXTURE, 0, 0, -90, 0.0F, 0.0F, context.method_51421(), context.method_51443(), context.method_51421(), context.method_51443());
                } else {
                    context.method_25291(SCOPE_TEXTURE, 0, 0, -90, 0.0F, 0.0F, context.method_51421(), context.method_51443(), context.method_51421(), context.method_51443());
                }
                RenderSystem.disableBlend();
            }
        }
    }

    @Inject(method = "renderCrosshair", at = @At("HEAD"), cancellable = true)
    public void ignoreRenderingIfSafetyOff(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        class_746 clientPlayer = class_310.method_1551().field_1724;
        SpyGameEssentials user = (SpyGameEssentials) clientPlayer;
        // The crosshair stays visible under the binoculars overlay and is hidden only for a zoomed
        // sniper with safety off, whatever the client option checked by the overlay hook says.
        if (DisguiseManager.getDisguiseManager().isSniper(clientPlayer.method_5820())
                && user.isZoomed()
                && !user.isSafetyEnabled()) {
            ci.cancel();
        }
    }
}
