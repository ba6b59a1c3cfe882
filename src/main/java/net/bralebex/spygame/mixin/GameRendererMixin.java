/*
 * Changes the camera for the local player when DisguiseManager marks it as a sniper. While that
 * player is zoomed, field_4019 is forced to 0.25 after updateFovMultiplier runs.
 * findCrosshairTarget is replaced by a raycast whose entity reach is 150. Both hooks read the
 * player from class_310.method_1551().field_1724 and key the sniper check by its method_5820.
 */
package net.bralebex.spygame.mixin;

import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1297;
import net.minecraft.class_1675;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3966;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public class GameRendererMixin {

    @Shadow private float field_4019;

    @Inject(method = "updateFovMultiplier", at = @At("TAIL"))
    public void sniperZoomIn(CallbackInfo ci) {
        class_746 clientPlayer = class_310.method_1551().field_1724;
        SpyGameEssentials user = (SpyGameEssentials) clientPlayer;
        if (DisguiseManager.getDisguiseManager().isSniper(clientPlayer.method_5820())) {
            if (user.isZoomed()) {
                // Because the hook runs at TAIL, this overrides whatever updateFovMultiplier
                // computed during this call. When the player isn't zoomed, the computed value is
                // kept.
                this.field_4019 = 0.25F;
            }
        }
    }

    @Inject(method = "findCrosshairTarget", at = @At("HEAD"), cancellable = true)
    public void expandSniperRaycastRange(class_1297 camera, double blockInteractionRange,
                                         double entityInteractionRange, float tickDelta, CallbackInfoReturnable<class_239> cir) {
        class_746 clientPlayer = class_310.method_1551().field_1724;
        // The return value is set only inside this check, so for a player who isn't a sniper the
        // original findCrosshairTarget runs unchanged.
        if (DisguiseManager.getDisguiseManager().isSniper(clientPlayer.method_5820())) {
            // Overwriting the parameter makes range the larger of the block range and 150. For
            // example, a block range of 5 gives a range of 150, while blockInteractionRange itself
            // is still used for block results below.
            entityInteractionRange = 150;
            double range = Math.max(blockInteractionRange, entityInteractionRange);
            double rangeSq = class_3532.method_33723(range);
            class_243 cameraPos = camera.method_5836(tickDelta);
            class_239 hitResult = camera.method_5745(range, tickDelta, false);
            // hitDist is used as a squared distance: it replaces rangeSq, and its square root
            // becomes range.
            double hitDist = hitResult.method_17784().method_1025(cameraPos);

            // A block hit caps how far the entity raycast may reach
            if (hitResult.method_17783() != class_239.class_240.field_1333) {
                rangeSq = hitDist;
                range = Math.sqrt(hitDist);
            }

            class_243 rotVec = camera.method_5828(tickDelta);
            // The entity ray runs from the camera position along the look vector for range units,
            // which is shortened to the block hit's distance when a block was hit.
            class_243 endPos = cameraPos.method_1031(rotVec.field_1352 * range, rotVec.field_1351 * range, rotVec.field_1350 * range);
            double radius = 1F;
            // The candidate box is the camera's bounding box stretched along the look vector by
            // range and grown by 1 on every side, so entities close to the ray's path are tested.
            class_238 box = camera.method_5829().method_18804(rotVec.method_1021(range)).method_1009(radius, radius, radius);
            class_3966 entityHitResult = class_1675.method_18075(camera, cameraPos, endPos, box,
                    (entity) -> !entity.method_7325() && entity.method_5863(), rangeSq);
            // An entity hit wins only when it is strictly closer than the block hit. For example,
            // a squared block distance of 400 against an entity at 100 picks the entity. Each
            // result goes through method_56154 with the range of its own kind, so entity hits are
            // passed 150.
            cir.setReturnValue(entityHitResult != null
                    && entityHitResult.method_17784().method_1025(cameraPos) < hitDist
                    ? class_757.method_56154(entityHitResult, cameraPos, entityInteractionRange)
                    : class_757.method_56154(hitResult, cameraPos, blockInteractionRange));
        }
    }

}
