/*
 * Cancels renderArm for any player that DisguiseManager reports as disguised or as a sniper, so
 * neither arm nor sleeve is drawn for them. Every other player's arm renders as usual.
 */
package net.bralebex.spygame.mixin;

import net.bralebex.spygame.manager.DisguiseManager;
import net.minecraft.class_1007;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_630;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1007.class)
public abstract class PlayerEntityRendererMixin {

    @Inject(at = @At("HEAD"), method = "renderArm", cancellable = true)
    public void renderArm(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player, class_630 arm, class_630 sleeve, CallbackInfo ci) {
        // Both checks use the player's method_5820() value as the key into DisguiseManager.
        if (
                DisguiseManager.getDisguiseManager().isDisguised(player.method_5820())
                || DisguiseManager.getDisguiseManager().isSniper(player.method_5820())
        ) {
            ci.cancel();
        }
    }
}
