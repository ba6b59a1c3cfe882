// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animation.AnimationController.
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.animatable.*;

/**
 * A named animation state machine. Each evaluation (one client tick, see GeoEntityRenderer.tickAnimations):
 * the playing animation advances by the tick times the speed; a PLAY_ONCE or HOLD_ON_LAST_FRAME stage that
 * reaches its length moves on to the next stage of its RawAnimation, or, as the last stage, finishes the
 * controller (STOPPED; PLAY_ONCE leaves no current animation, HOLD_ON_LAST_FRAME keeps it); LOOP never ends.
 * A triggered animation plays without asking the state handler until it finishes; then it is cleared and the
 * handler is asked again in that same evaluation. The handler's STOP stops the controller; a RawAnimation it
 * sets that differs from the current one starts from time 0 (after the transition ticks, counted as whole
 * evaluations in the TRANSITIONING state, with no blending). States: STOPPED before anything starts and after
 * an end or a STOP, TRANSITIONING during transition ticks, RUNNING while playing; PAUSED is never entered.
 */
public class AnimationController<T extends GeoAnimatable> {
    private static final double EPSILON = 1e-6;

    private final T animatable;
    private final String name;
    private final int transitionTicks;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new LinkedHashMap<>();
    private AnimatableManager<T> manager;

    private double speed = 1;
    private State state = State.STOPPED;
    private RawAnimation currentRaw;          // playing or last played (kept after a PLAY_ONCE end)
    private int stageIndex;
    private Animation currentAnimation;       // null when nothing is shown
    private boolean resolved;
    private Animation.LoopType currentLoop;
    private double time;                      // seconds into the current stage
    private int transitionLeft;
    private boolean started;                  // an animation was ever started here
    private String triggeredName;
    private RawAnimation triggeredRaw;
    private RawAnimation requested;
    private boolean requestedSet;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationController.AnimationStateHandler<T> stateHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionTicks = Math.max(0, transitionTicks);
        this.stateHandler = stateHandler;
    }

    public String getName() { return name; }

    public T getAnimatable() { return animatable; }

    public AnimationController.State getAnimationState() { return state; }

    /** The animation being played (or held), or null. */
    public AnimationProcessor.QueuedAnimation getCurrentAnimation() {
        return currentAnimation == null ? null : new AnimationProcessor.QueuedAnimation(currentAnimation, currentLoop);
    }

    /**
     * True once this controller has played something and nothing more will play (its last stage ended or its
     * handler stopped it). A controller that never started an animation (e.g. any controller on the server,
     * where nothing is evaluated) has not finished one.
     */
    public boolean hasAnimationFinished() { return started && state == State.STOPPED; }

    /** The RawAnimation playing or last played (kept after a PLAY_ONCE end), or null. */
    public RawAnimation getCurrentRawAnimation() { return currentRaw; }

    /** True while an animation started by a trigger is still playing. */
    public boolean isPlayingTriggeredAnimation() { return triggeredRaw != null && state != State.STOPPED; }

    /** Playback speed multiplier: a stage of length L seconds lasts L / speed seconds of game time. */
    public AnimationController<T> setAnimationSpeed(double speed) {
        this.speed = speed;
        return this;
    }

    /** Registers an animation that can be started by name with AnimatableManager.tryTriggerAnimation. */
    public AnimationController<T> triggerableAnim(String triggerName, RawAnimation animation) {
        triggerableAnimations.put(triggerName, animation);
        return this;
    }

    /** Starts the triggerable animation of that name from time 0; false when there is none. */
    public boolean tryTriggerAnimation(String triggerName) {
        RawAnimation raw = triggerableAnimations.get(triggerName);
        if (raw == null)
            return false;
        triggeredName = triggerName;
        triggeredRaw = raw;
        start(raw);
        return true;
    }

    /** Called from the state handler (through AnimationState): the animation this controller should play. */
    public void setAnimation(RawAnimation animation) {
        requested = animation;
        requestedSet = true;
    }

    /** Stops the controller: no current animation, nothing triggered. */
    public void stop() {
        state = State.STOPPED;
        currentRaw = null;
        currentAnimation = null;
        currentLoop = null;
        triggeredRaw = null;
        triggeredName = null;
        time = 0;
    }

    void setManager(AnimatableManager<T> manager) { this.manager = manager; }

    /** One evaluation: advance by the given game seconds, then let the trigger or the state handler decide. */
    void process(AnimationState<T> animationState, double seconds) {
        if (currentAnimation != null && !resolved)
            resolveCurrent();
        advance(seconds);
        if (triggeredRaw != null) {
            if (state != State.STOPPED)
                return;
            triggeredRaw = null;
            triggeredName = null;
        }
        requested = null;
        requestedSet = false;
        animationState.setController(this);
        PlayState playState = stateHandler == null ? PlayState.STOP : stateHandler.handle(animationState);
        if (playState == PlayState.STOP) {
            stop();
        } else if (requestedSet) {
            if (requested == null)
                stop();
            else if (!requested.equals(currentRaw))
                start(requested);
        }
    }

    private void start(RawAnimation raw) {
        if (raw.getAnimationStages().isEmpty()) {
            stop();
            return;
        }
        currentRaw = raw;
        started = true;
        startStage(0);
        if (transitionTicks > 0) {
            state = State.TRANSITIONING;
            transitionLeft = transitionTicks;
        } else {
            state = State.RUNNING;
        }
    }

    private void startStage(int index) {
        stageIndex = index;
        time = 0;
        resolveCurrent();
    }

    private void resolveCurrent() {
        RawAnimation.Stage stage = currentRaw.getAnimationStages().get(stageIndex);
        Animation animation = manager == null ? null : manager.findAnimation(stage.animationName());
        resolved = animation != null;
        currentAnimation = animation != null ? animation : new Animation(stage.animationName(), 0, null);
        Animation.LoopType loop = stage.loopType() != null ? stage.loopType() : currentAnimation.loopType();
        currentLoop = loop != null ? loop : Animation.LoopType.PLAY_ONCE;
    }

    private void advance(double seconds) {
        if (currentAnimation == null)
            return;
        if (state == State.TRANSITIONING) {
            if (--transitionLeft <= 0) {
                state = State.RUNNING;
                time = 0;
            }
            return;
        }
        if (state != State.RUNNING)
            return;
        time += seconds * speed;
        List<RawAnimation.Stage> stages = currentRaw.getAnimationStages();
        while (true) {
            double length = currentAnimation.length();
            if (currentLoop == Animation.LoopType.LOOP) {
                if (length > 0 && time >= length)
                    time %= length;
                return;
            }
            if (time + EPSILON < length)
                return;
            if (stageIndex + 1 < stages.size()) {
                double excess = Math.max(0, time - length);
                startStage(stageIndex + 1);
                time = excess;
                continue;
            }
            state = State.STOPPED;
            if (currentLoop == Animation.LoopType.HOLD_ON_LAST_FRAME) {
                time = length;
            } else {
                currentAnimation = null;
                currentLoop = null;
                time = 0;
            }
            return;
        }
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public enum State {
        RUNNING, TRANSITIONING, PAUSED, STOPPED;
    }
}
