// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animation.AnimationProcessor.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.cache.object.*;

public class AnimationProcessor<T extends GeoAnimatable> {
    public GeoBone getBone(String p0) { return null; }

    public record QueuedAnimation(Animation animation, Animation.LoopType loopType) {
    }
}
