// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.renderer.GeoEntityRenderer.
package software.bernie.geckolib.renderer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

import net.minecraft.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.constant.DataTicket;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.*;
import software.bernie.geckolib.model.data.EntityModelData;

/**
 * Entity renderer for GeoAnimatable entities. Animation evaluation is per client tick (tickAnimations, called by
 * the host for client-world entities and by GeckoLibUtil.tickDetached for the others); rendering draws the
 * model with the animation each controller currently shows.
 */
public class GeoEntityRenderer<T extends class_1297&GeoAnimatable> extends class_897<T> implements GeoRenderer<T> {
    /** Game time of one evaluation: one client tick. */
    public static final double SECONDS_PER_TICK = 1.0 / 20.0;

    protected final GeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() { return model; }

    @Override
    public class_2960 getTextureLocation(T animatable) { return model.getTextureResource(animatable); }

    public class_2960 method_3931(T entity) { return getTextureLocation(entity); }

    /**
     * Host: one client tick of animation for this entity. Advances game time by one tick, evaluates every
     * controller of the entity's manager (getManagerForId(entity id)) in registration order, then lets the model
     * pose bones through setCustomAnimations.
     */
    public void tickAnimations(T entity) {
        long instanceId = entity.method_5628();
        AnimatableManager<T> manager = entity.getAnimatableInstanceCache().getManagerForId(instanceId);
        Map<DataTicket<?>, Object> data = new LinkedHashMap<>();
        data.put(DataTickets.ENTITY_MODEL_DATA, modelData(entity));
        AnimationState<T> state = manager.evaluate(SECONDS_PER_TICK, getMotionAnimThreshold(entity),
                name -> model.getAnimation(entity, name), data);
        model.prepare(entity);
        model.setCustomAnimations(entity, instanceId, state);
    }

    /** Host: tickAnimations for an entity known only as an entity (the client tick's loop); ignores non-animatables. */
    @SuppressWarnings("unchecked")
    public void tickAnimationsOf(class_1297 entity) {
        if (entity instanceof GeoAnimatable)
            tickAnimations((T) entity);
    }

    /** Riding, baby (not modelled: false), head yaw minus body yaw wrapped to [-180, 180), and pitch. */
    protected EntityModelData modelData(T entity) {
        float netHeadYaw = entity.method_5791() - entity.method_43078();
        netHeadYaw = (float) (netHeadYaw - 360.0 * Math.floor((netHeadYaw + 180.0) / 360.0));
        return new EntityModelData(entity.method_5854() != null, false, netHeadYaw, entity.method_36455());
    }

    /** Draws the model (one recorded draw) with each controller's current animation name, or none. */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        StringJoiner anims = new StringJoiner(",");
        AnimatableManager<T> manager = entity.getAnimatableInstanceCache().getManagerForId(entity.method_5628());
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
            AnimationProcessor.QueuedAnimation current = controller.getCurrentAnimation();
            anims.add(controller.getName() + "=" + (current == null ? "none" : current.animation().name()));
        }
        vertexConsumers.getBuffer(class_1921.method_23580(getTextureLocation(entity)))
                .drawModel(model.getModelResource(entity) + " anims=" + anims, light, class_4608.field_21444, -1);
    }
}
