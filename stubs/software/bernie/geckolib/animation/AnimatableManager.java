// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animation.AnimatableManager.
package software.bernie.geckolib.animation;

import java.util.*;
import software.bernie.geckolib.animatable.*;

public class AnimatableManager<T extends GeoAnimatable> {
    public Map<String,AnimationController<T>> getAnimationControllers() { return null; }
    public void tryTriggerAnimation(String p0, String p1) { }

    public record ControllerRegistrar(List<AnimationController<?>> controllers) {
        public AnimatableManager.ControllerRegistrar add(AnimationController<?> p0) { return null; }
        public AnimatableManager.ControllerRegistrar add(AnimationController<?>... p0) { return null; }
    }
}
