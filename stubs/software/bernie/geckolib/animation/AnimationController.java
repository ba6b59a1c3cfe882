// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animation.AnimationController.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.*;

public class AnimationController<T extends GeoAnimatable> {
    public AnimationController(T p0, String p1, int p2, AnimationController.AnimationStateHandler<T> p3) { }
    public AnimationController.State getAnimationState() { return null; }
    public AnimationProcessor.QueuedAnimation getCurrentAnimation() { return null; }
    public boolean hasAnimationFinished() { return false; }
    public boolean isPlayingTriggeredAnimation() { return false; }
    public AnimationController<T> setAnimationSpeed(double p0) { return null; }
    public AnimationController<T> triggerableAnim(String p0, RawAnimation p1) { return null; }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> p0);
    }

    public enum State {
        RUNNING;
    }
}
