// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.util.GeckoLibUtil.
package software.bernie.geckolib.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_897;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animatable.instance.*;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.loading.GeoResources;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Creates instance caches. It also keeps (weakly, in creation order) every animatable it made a cache for, so
 * that client entities that are not in the client world (the mod renders such entities itself, e.g. a disguise
 * or an indicator drawn with a player) still get one animation evaluation per client tick: GeckoLib evaluates
 * animations while rendering, and here evaluation is per tick (GeoEntityRenderer.tickAnimations), which the host
 * calls only for entities in the client world. The remaining ones are evaluated by tickDetached, registered on
 * ClientTickEvents.END_CLIENT_TICK.
 */
public final class GeckoLibUtil {
    private static final List<WeakReference<GeoAnimatable>> ANIMATABLES = new ArrayList<>();
    private static boolean listening;

    private GeckoLibUtil() { }

    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        synchronized (ANIMATABLES) {
            ANIMATABLES.add(new WeakReference<>(animatable));
            if (!listening && ClientTickEvents.END_CLIENT_TICK != null) {
                listening = true;
                ClientTickEvents.END_CLIENT_TICK.register(GeckoLibUtil::tickDetached);
            }
        }
        return new AnimatableInstanceCache(animatable) { };
    }

    /**
     * One evaluation for every live animatable entity whose world is the client world but which that world does
     * not hold (the host already evaluates the ones it holds).
     */
    public static void tickDetached(class_310 client) {
        class_1937 world = client == null ? null : client.field_1687;
        if (world == null)
            return;
        List<class_1297> detached = new ArrayList<>();
        synchronized (ANIMATABLES) {
            for (Iterator<WeakReference<GeoAnimatable>> it = ANIMATABLES.iterator(); it.hasNext(); ) {
                GeoAnimatable animatable = it.next().get();
                if (animatable == null) {
                    it.remove();
                } else if (animatable instanceof class_1297 entity && entity.method_37908() == world
                        && !entity.method_31481() && world.method_8469(entity.method_5628()) != entity) {
                    detached.add(entity);
                }
            }
        }
        for (class_1297 entity : detached) {
            GeoEntityRenderer<?> renderer = rendererFor(entity);
            if (renderer != null)
                renderer.tickAnimationsOf(entity);
        }
    }

    /** The client's GeckoLib renderer for that entity, or null. */
    public static GeoEntityRenderer<?> rendererFor(class_1297 entity) {
        class_310 client = class_310.method_1551();
        if (client == null || client.method_1561() == null)
            return null;
        class_897<?> renderer = client.method_1561().method_3953(entity);
        return renderer instanceof GeoEntityRenderer<?> geo ? geo : null;
    }

    /** Animation look-up through the client renderer's model (client entities only), or null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function<String, Animation> animationSourceFor(GeoAnimatable animatable) {
        if (!(animatable instanceof class_1297 entity) || entity.method_37908() == null || !entity.method_37908().field_9236)
            return null;
        GeoEntityRenderer renderer = rendererFor(entity);
        if (renderer == null)
            return null;
        return name -> GeoResources.animation(renderer.getGeoModel().getAnimationResource((GeoAnimatable) entity), name);
    }
}
