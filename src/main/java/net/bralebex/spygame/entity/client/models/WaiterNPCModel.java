/*
 * Gives GeckoLib the waiter's geometry, texture and animation files. On each animation pass it
 * also turns the head bone to the entity's head yaw, unless the waiter is presenting or cleaning
 * up.
 */
package net.bralebex.spygame.entity.client.models;

import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.minecraft.class_2960;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class WaiterNPCModel extends GeoModel<WaiterNPCEntity> {

    @Override
    public class_2960 getModelResource(WaiterNPCEntity npcEntity) {
        return class_2960.method_60655("spygame","geo/waiter.geo.json");
    }

    @Override
    public class_2960 getTextureResource(WaiterNPCEntity npcEntity) {
        return class_2960.method_60655("spygame","textures/entity/waiter/waiter.png");
    }

    @Override
    public class_2960 getAnimationResource(WaiterNPCEntity npcEntity) {
        return class_2960.method_60655("spygame", "animations/waiter.animation.json");
    }

    @Override
    public void setCustomAnimations(WaiterNPCEntity animatable, long instanceId, AnimationState<WaiterNPCEntity> animationState) {
        // When the head bone is missing, or the waiter is presenting or cleaning up, nothing is
        // set and the head keeps whatever the animation gave it.
        GeoBone bone = this.getAnimationProcessor().getBone("head");

        // The head follows the look direction only while not presenting or cleaning up
        if (bone != null && !animatable.isPresenting() && !animatable.isCleaningUp()) {
            EntityModelData headData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            // The yaw arrives in degrees and the bone takes radians, so 90 becomes about 1.5708.
            bone.setRotY(headData.netHeadYaw() * (float) (Math.PI / 180));
        }
    }
}
