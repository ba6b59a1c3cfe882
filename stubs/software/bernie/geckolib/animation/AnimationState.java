// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animation.AnimationState.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.constant.DataTicket;

import software.bernie.geckolib.animatable.*;

/** What a state handler sees in one evaluation: the animatable, whether it moves, its controller and extra data. */
public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final boolean moving;
    private final Map<DataTicket<?>, Object> data = new HashMap<>();
    private AnimationController<T> controller;

    public AnimationState(T animatable, boolean moving) {
        this.animatable = animatable;
        this.moving = moving;
    }

    public T getAnimatable() { return animatable; }

    /** The controller whose handler is being asked (null outside a handler call). */
    public AnimationController<T> getController() { return controller; }

    void setController(AnimationController<T> controller) { this.controller = controller; }

    @SuppressWarnings("unchecked")
    public <D> D getData(DataTicket<D> ticket) { return (D) data.get(ticket); }

    public <D> void setData(DataTicket<D> ticket, D value) { data.put(ticket, value); }

    /** Whether the animatable moved more than the renderer's motion threshold since the last evaluation. */
    public boolean isMoving() { return moving; }

    /** Asks the controller to play this animation (restarted only if it differs from the current one). */
    public void setAnimation(RawAnimation animation) {
        if (controller != null)
            controller.setAnimation(animation);
    }

    /** Whether the controller's current (or last played) animation is this one. */
    public boolean isCurrentAnimation(RawAnimation animation) {
        return controller != null && animation.equals(controller.getCurrentRawAnimation());
    }

    public PlayState setAndContinue(RawAnimation animation) {
        setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
