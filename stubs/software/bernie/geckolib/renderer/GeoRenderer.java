// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.renderer.GeoRenderer.
package software.bernie.geckolib.renderer;

import net.minecraft.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.model.GeoModel;

/** A renderer of GeoAnimatables through a GeoModel. */
public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    /** Movement (blocks per tick) above which AnimationState.isMoving() is true. */
    default float getMotionAnimThreshold(T animatable) { return 0.015f; }

    default class_2960 getTextureLocation(T animatable) { return getGeoModel().getTextureResource(animatable); }
}
