// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animation.AnimatableManager.
package software.bernie.geckolib.animation;

import java.util.*;
import java.util.function.Function;

import net.minecraft.class_1297;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.util.GeckoLibUtil;

/** The named controllers of one animatable instance (insertion order), with what it needs between evaluations. */
public class AnimatableManager<T extends GeoAnimatable> {
    private final T animatable;
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();
    private Function<String, Animation> animationSource;
    private long evaluations;
    private double lastX, lastZ;
    private boolean hasLastPosition;

    /** Registers the animatable's controllers into this manager (called once, on the first ask for an id). */
    @SuppressWarnings("unchecked")
    public AnimatableManager(T animatable) {
        this.animatable = animatable;
        ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
        animatable.registerControllers(registrar);
        for (AnimationController<?> controller : registrar.controllers()) {
            AnimationController<T> c = (AnimationController<T>) controller;
            c.setManager(this);
            controllers.put(c.getName(), c);
        }
    }

    public Map<String,AnimationController<T>> getAnimationControllers() { return controllers; }

    /** Triggers on the named controller, or (null name) on the first controller that has that trigger. */
    public void tryTriggerAnimation(String controllerName, String animName) {
        if (controllerName == null) {
            for (AnimationController<T> controller : controllers.values())
                if (controller.tryTriggerAnimation(animName))
                    return;
            return;
        }
        AnimationController<T> controller = controllers.get(controllerName);
        if (controller != null)
            controller.tryTriggerAnimation(animName);
    }

    /**
     * Stand-in internal (GeoEntityRenderer.tickAnimations): one evaluation of every controller in order,
     * advancing by the given game seconds. Movement is the larger of the horizontal velocity and the
     * horizontal position change since the last evaluation, compared with the motion threshold.
     */
    public AnimationState<T> evaluate(double seconds, float motionThreshold, Function<String, Animation> animations,
                                      Map<software.bernie.geckolib.constant.DataTicket<?>, Object> data) {
        animationSource = animations;
        boolean moving = false;
        if (animatable instanceof class_1297 entity) {
            double speed = 0;
            net.minecraft.class_243 v = entity.method_18798();
            if (v != null)
                speed = Math.hypot(v.field_1352, v.field_1350);
            double x = entity.method_23317(), z = entity.method_23321();
            if (hasLastPosition)
                speed = Math.max(speed, Math.hypot(x - lastX, z - lastZ));
            lastX = x;
            lastZ = z;
            hasLastPosition = true;
            moving = speed > motionThreshold;
        }
        AnimationState<T> state = new AnimationState<>(animatable, moving);
        data.forEach((ticket, value) -> put(state, ticket, value));
        for (AnimationController<T> controller : controllers.values())
            controller.process(state, seconds);
        state.setController(null);
        evaluations++;
        return state;
    }

    @SuppressWarnings("unchecked")
    private static <D> void put(AnimationState<?> state, software.bernie.geckolib.constant.DataTicket<D> ticket, Object value) {
        state.setData(ticket, (D) value);
    }

    /**
     * The named animation of the model's animation file, or null when no model is known yet (then the controller
     * asks again at its next evaluation). Before the first evaluation the model is looked up through the
     * client's entity renderer.
     */
    Animation findAnimation(String name) {
        if (animationSource == null)
            animationSource = GeckoLibUtil.animationSourceFor(animatable);
        return animationSource == null ? null : animationSource.apply(name);
    }

    /** Passed to GeoAnimatable.registerControllers; collects the controllers for the manager. */
    public record ControllerRegistrar(List<AnimationController<?>> controllers) {
        public AnimatableManager.ControllerRegistrar add(AnimationController<?> controller) {
            controllers.add(controller);
            return this;
        }

        public AnimatableManager.ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> controller : controllers)
                add(controller);
            return this;
        }
    }
}
