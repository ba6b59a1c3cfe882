// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animation.AnimationState.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.constant.DataTicket;

import software.bernie.geckolib.animatable.*;

public class AnimationState<T extends GeoAnimatable> {
    public T getAnimatable() { return null; }
    public AnimationController<T> getController() { return null; }
    public <D> D getData(DataTicket<D> p0) { return null; }
    public boolean isMoving() { return false; }
    public PlayState setAndContinue(RawAnimation p0) { return null; }
}
