// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animation.RawAnimation.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A chain of animation stages, played in order by a controller. */
public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() { }

    public static RawAnimation begin() { return new RawAnimation(); }

    /** Appends a stage: the named animation of the model's animation file, played with the given loop type. */
    public RawAnimation then(String animationName, Animation.LoopType loopType) {
        stages.add(new Stage(animationName, loopType));
        return this;
    }

    public List<Stage> getAnimationStages() { return Collections.unmodifiableList(stages); }

    /** A stage; a null loop type means the one the animation file gives. */
    public record Stage(String animationName, Animation.LoopType loopType) { }

    @Override
    public boolean equals(Object o) { return o instanceof RawAnimation r && r.stages.equals(stages); }

    @Override
    public int hashCode() { return stages.hashCode(); }

    @Override
    public String toString() { return "RawAnimation" + stages; }
}
