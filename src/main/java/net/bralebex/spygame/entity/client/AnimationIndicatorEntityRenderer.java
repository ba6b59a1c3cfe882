/*
 * Draws animation indicator entities with GeckoLib, pairing the geometry and animations from
 * AnimationIndicatorModel with one fixed texture.
 */
package net.bralebex.spygame.entity.client;

import net.bralebex.spygame.entity.client.models.AnimationIndicatorModel;
import net.bralebex.spygame.entity.custom.AnimationIndicatorEntity;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AnimationIndicatorEntityRenderer  extends GeoEntityRenderer<AnimationIndicatorEntity> {
    public AnimationIndicatorEntityRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new AnimationIndicatorModel());
    }

    @Override
    public class_2960 getTextureLocation(AnimationIndicatorEntity animatable) {
        // Every indicator shares this single texture in the spygame namespace, and the entity
        // passed in is never consulted.
        return class_2960.method_60655("spygame",
                "textures/entity/animation_indicator/animation_indicator.png");
    }
}
