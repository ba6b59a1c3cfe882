/*
 * Draws waiter NPC entities through GeckoLib, with WaiterNPCModel supplying geometry and
 * animations.
 */
package net.bralebex.spygame.entity.client;

import net.bralebex.spygame.entity.client.models.WaiterNPCModel;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WaiterNPCEntityRenderer  extends GeoEntityRenderer<WaiterNPCEntity> {
    public WaiterNPCEntityRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new WaiterNPCModel());
    }

    @Override
    public class_2960 getTextureLocation(WaiterNPCEntity animatable) {
        // One fixed texture under the spygame namespace serves every waiter, whatever its state.
        return class_2960.method_60655("spygame",
                "textures/entity/waiter/waiter.png");
    }
}
