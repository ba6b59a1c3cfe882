// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.model.GeoModel.
package software.bernie.geckolib.model;

import net.minecraft.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;

public abstract class GeoModel<T extends GeoAnimatable> {
    public GeoModel() { }
    public AnimationProcessor<T> getAnimationProcessor() { return null; }
    public abstract class_2960 getAnimationResource(T p0);
    public abstract class_2960 getModelResource(T p0);
    public abstract class_2960 getTextureResource(T p0);
    public void setCustomAnimations(T p0, long p1, AnimationState<T> p2) { }
}
