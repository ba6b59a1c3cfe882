/*
 * Supplies GeckoLib with the geometry, texture and animation files for the animation indicator
 * entity. Each getter ignores its argument and returns the same spygame resource, so every
 * indicator looks and animates alike.
 */
package net.bralebex.spygame.entity.client.models;

import net.bralebex.spygame.entity.custom.AnimationIndicatorEntity;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class AnimationIndicatorModel extends GeoModel<AnimationIndicatorEntity> {

    @Override
    public class_2960 getModelResource(AnimationIndicatorEntity animatable) {
        return class_2960.method_60655("spygame","geo/animation_indicator.geo.json");
    }

    @Override
    public class_2960 getTextureResource(AnimationIndicatorEntity animatable) {
        return class_2960.method_60655("spygame","textures/entity/animation_indicator/animation_indicator.png");
    }

    @Override
    public class_2960 getAnimationResource(AnimationIndicatorEntity animatable) {
        return class_2960.method_60655("spygame", "animations/animation_indicator.animation.json");
    }
}
