/*
 * After each riding tick of the player, forwards the field_3908 and field_3906 values of its
 * field_3913 input object to its vehicle, so a ridden SniperMountEntity gets the rider's input
 * once per tick.
 */
package net.bralebex.spygame.mixin;

import net.bralebex.spygame.entity.custom.SniperMountEntity;
import net.minecraft.class_1297;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public class ClientPlayerEntityMixin {
    @Inject(method = "tickRiding", at = @At("TAIL"))
    public void sendInputsToSniperMount(CallbackInfo ci) {
        class_746 clientPlayerEntity = (class_746) (Object) this;
        class_1297 vehicle = clientPlayerEntity.method_49694();
        // A missing vehicle, or a vehicle of any other type, fails the instanceof test and gets
        // nothing.
        if (vehicle instanceof SniperMountEntity sniperMount) {
            sniperMount.setInputs(clientPlayerEntity.field_3913.field_3908, clientPlayerEntity.field_3913.field_3906);
        }
    }
}
