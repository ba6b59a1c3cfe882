/*
 * Draws generic NPC entities with GeckoLib, taking each one's skin from its stored identity and
 * dimming NPCs flagged as lowlighted when the local player is the sniper; everything else is left
 * to GeckoLib's default drawing.
 */
package net.bralebex.spygame.entity.client;

import net.bralebex.spygame.entity.client.models.NPCModel;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.util.NPCIdentity;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NPCEntityRenderer  extends GeoEntityRenderer<NPCEntity> {
    public NPCEntityRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new NPCModel());
    }

    @Override
    public class_2960 getTextureLocation(NPCEntity animatable) {
        // The skin is looked up through NPCIdentity from the entity's identity id, so NPCs sharing
        // an id share a skin.
        return NPCIdentity.getIdentityFromId(animatable.getIdentity()).getSkin();
    }

    @Override
    public float getMotionAnimThreshold(NPCEntity animatable) {
        // GeckoLib compares entity movement against this threshold to decide whether the NPC
        // counts as moving for its animations.
        return 0.02f;
    }

    @Override
    public void method_3936(NPCEntity entity, float entityYaw, float partialTick,
                            class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        // Darken lowlighted NPCs when the local player is the sniper
        if (entity.method_37908().field_9236 && class_310.method_1551().field_1724 != null &&
                DisguiseManager.getDisguiseManager()
                        .isSniper(class_310.method_1551().field_1724.method_5820()) &&
                entity.isLowlighted()) {
            // Integer division by eight lowers the packed light value, rounding down, and only
            // this reduced value reaches the super call.
            packedLight /= 8;
        }
        super.method_3936(entity, entityYaw, partialTick,
                poseStack, bufferSource, packedLight);
    }
}
