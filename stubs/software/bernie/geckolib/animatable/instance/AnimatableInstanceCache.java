// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animatable.instance.AnimatableInstanceCache.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;

public abstract class AnimatableInstanceCache {
    public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long p0) { return null; }
}
