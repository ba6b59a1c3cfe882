// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.model.GeoModel.
package software.bernie.geckolib.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.loading.GeoResources;

/** Names an animatable's geo model, texture and animation file; model code may pose bones in setCustomAnimations. */
public abstract class GeoModel<T extends GeoAnimatable> {
    private final Map<class_2960, AnimationProcessor<T>> processors = new HashMap<>();
    private AnimationProcessor<T> current;

    public GeoModel() { }

    /** The bones of the geo file of the animatable last prepared (see prepare); empty before that. */
    public AnimationProcessor<T> getAnimationProcessor() {
        if (current == null)
            current = new AnimationProcessor<>(java.util.List.of());
        return current;
    }

    /** Stand-in internal: selects the bones of this animatable's geo file (getModelResource), read once per file. */
    public AnimationProcessor<T> prepare(T animatable) {
        class_2960 model = getModelResource(animatable);
        current = processors.computeIfAbsent(model, m -> new AnimationProcessor<>(GeoResources.boneNames(m)));
        return current;
    }

    /** The named animation of this animatable's animation file (length 0, reported once, when unknown). */
    public Animation getAnimation(T animatable, String name) {
        return GeoResources.animation(getAnimationResource(animatable), name);
    }

    public abstract class_2960 getAnimationResource(T animatable);
    public abstract class_2960 getModelResource(T animatable);
    public abstract class_2960 getTextureResource(T animatable);

    /** Called after each evaluation of the animatable's controllers. */
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) { }
}
