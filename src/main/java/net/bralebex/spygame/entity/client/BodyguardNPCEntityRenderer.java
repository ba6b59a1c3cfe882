/*
 * Draws bodyguard NPC entities through GeckoLib, with BodyguardNPCModel supplying geometry and
 * animation.
 */
package net.bralebex.spygame.entity.client;

import net.bralebex.spygame.entity.client.models.BodyguardNPCModel;
import net.bralebex.spygame.entity.custom.BodyguardNPCEntity;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BodyguardNPCEntityRenderer  extends GeoEntityRenderer<BodyguardNPCEntity> {
    public BodyguardNPCEntityRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new BodyguardNPCModel());
    }

    @Override
    public class_2960 getTextureLocation(BodyguardNPCEntity animatable) {
        // The entity is ignored here, so every bodyguard gets the same texture from this spygame
        // path.
        return class_2960.method_60655("spygame",
                "textures/entity/bodyguard/bodyguard.png");
    }
}
