// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animation.AnimationProcessor.
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.cache.object.*;

/** Holds the bones of one geo model (by name), so model code can pose them. */
public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new LinkedHashMap<>();

    /** Stand-in internal: built by GeoModel from the bone names of a geo file. */
    public AnimationProcessor(List<String> boneNames) {
        for (String name : boneNames)
            bones.put(name, new GeoBone(name));
    }

    /** The bone of that name, or null when the geo file has none. */
    public GeoBone getBone(String name) { return bones.get(name); }

    /** The animation a controller is playing, with the loop type it plays it with. */
    public record QueuedAnimation(Animation animation, Animation.LoopType loopType) {
    }
}
