/*
 * Points GeckoLib at the bodyguard's geometry, texture and animation files in the spygame
 * namespace. None of the three getters reads the entity, so every bodyguard shares one look and
 * one animation set.
 */
package net.bralebex.spygame.entity.client.models;

import net.bralebex.spygame.entity.custom.BodyguardNPCEntity;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class BodyguardNPCModel extends GeoModel<BodyguardNPCEntity> {


    @Override
    public class_2960 getModelResource(BodyguardNPCEntity npcEntity) {
        return class_2960.method_60655("spygame","geo/bodyguard.geo.json");
    }

    @Override
    public class_2960 getTextureResource(BodyguardNPCEntity npcEntity) {
        return class_2960.method_60655("spygame","textures/entity/bodyguard/bodyguard.png");
    }

    @Override
    public class_2960 getAnimationResource(BodyguardNPCEntity npcEntity) {
        return class_2960.method_60655("spygame", "animations/bodyguard.animation.json");
    }
}
