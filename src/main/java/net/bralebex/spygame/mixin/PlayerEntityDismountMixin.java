package net.bralebex.spygame.mixin;

import net.bralebex.spygame.entity.custom.SniperMountEntity;
import net.minecraft.class_1297;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityDismountMixin {

    /*
    When a player tries to dismount from a sniper mount, we do not want that to work if the player
    is sneaking.
     */
    @Inject(at = @At("HEAD"), method = "dismountVehicle", cancellable = true)
    public void shouldNotDismountSniperMount(CallbackInfo ci) {

        // The cast through Object is needed because this class is not declared as class_1657.
        class_1657 player = (class_1657)((Object)this);
        class_1297 vehicle = player.method_49694();

        // Any other vehicle, or a player not sneaking, lets dismountVehicle run unchanged.
        if (vehicle instanceof SniperMountEntity && player.method_5715()) {
            ci.cancel();
        }
    }
}
