// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animatable.instance.AnimatableInstanceCache.
package software.bernie.geckolib.animatable.instance;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;

/** Per-animatable cache of AnimatableManagers, one per instance id (for entities: the entity id). */
public abstract class AnimatableInstanceCache {
    protected final GeoAnimatable animatable;
    private final Map<Long, AnimatableManager<?>> managers = new HashMap<>();

    protected AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    public GeoAnimatable getAnimatable() { return animatable; }

    /** The manager for that id, created on the first ask by registering the animatable's controllers into it. */
    @SuppressWarnings("unchecked")
    public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
        AnimatableManager<?> manager = managers.get(uniqueId);
        if (manager == null) {
            manager = new AnimatableManager<>(animatable);
            managers.put(uniqueId, manager);
        }
        return (AnimatableManager<T>) manager;
    }
}
