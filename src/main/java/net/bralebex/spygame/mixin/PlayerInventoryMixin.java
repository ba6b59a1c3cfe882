/*
 * Changes hotbar scrolling for the local client player. While DisguiseManager marks that player as
 * a sniper, scrolling sets the zoomed flag and the client option field_1914 and cancels the slot
 * change. Otherwise scrolling behaves normally.
 */
package net.bralebex.spygame.mixin;

import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1661;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1661.class)
public class PlayerInventoryMixin {

    // While the player is a sniper, scrolling toggles zoom instead of switching hotbar slots
    @Inject(at = @At("HEAD"), method = "scrollInHotbar", cancellable = true)
    public void sniperZoomIn(double scrollAmount, CallbackInfo ci) {

        // The player checked is always the client's own player, whichever inventory is scrolled.
        class_746 player = class_310.method_1551().field_1724;
        SpyGameEssentials user = (SpyGameEssentials) player;

        if (DisguiseManager.getDisguiseManager().isSniper(player.method_5820())) {

            // Only the sign counts: any upward amount, such as 0.5 or 3.0, zooms in, while zero or
            // a negative amount zooms out.
            int scrollSign = (int) Math.signum(scrollAmount);
            if (scrollSign > 0) {
                user.setZoomed(true);
                class_310.method_1551().field_1690.field_1914 = true;
            } else {
                user.setZoomed(false);
                class_310.method_1551().field_1690.field_1914 = false;
            }

            ci.cancel();
        }
    }
}
