// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animatable.GeoAnimatable.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.animatable.instance.*;
import software.bernie.geckolib.animation.*;

/** Something animated by GeckoLib controllers: it registers them and keeps their instance cache. */
public interface GeoAnimatable {
    AnimatableInstanceCache getAnimatableInstanceCache();
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);
}
