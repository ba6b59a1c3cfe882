/*
 * Before the client world ticks a player entity that DisguiseManager reports as disguised, copies
 * field_6283 into field_6220 on the NPCEntity linked to that player through SpyGameEssentials.
 * Non-player entities, players who aren't disguised and players with no linked NPC are left
 * untouched.
 */
package net.bralebex.spygame.mixin;

import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_638.class)
public class ClientWorldMixin {
    @Inject(method = "tickEntity", at = @At("HEAD"))
    public void updateDisguiseNPCRotation(class_1297 entity, CallbackInfo ci) {
        if (entity instanceof class_1657) {
            // The disguise lookup is keyed by the entity's method_5820, so the check runs for
            // every player entity the world ticks, and not only for the one this client controls.
            if (DisguiseManager.getDisguiseManager().isDisguised(entity.method_5820())) {
                SpyGameEssentials user = (SpyGameEssentials) entity;
                NPCEntity npcEntity = user.getNpcEntity();
                if (npcEntity != null) {
                    // Keep the previous body yaw in step with the current one so the disguise does not interpolate its turn
                    npcEntity.field_6220 = npcEntity.field_6283;
                }
            }
        }
    }
}
