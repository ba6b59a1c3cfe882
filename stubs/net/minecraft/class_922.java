// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.entity.LivingEntityRenderer.
package net.minecraft;

/**
 * Draws a living entity's model with the entity's texture, then its name label when hasLabel says
 * so. The render work is in method_4054 (what mixins target); method_3936 forwards to it.
 */
public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    protected final M model;

    protected class_922(class_5617.class_5618 ctx, M model) {
        super(ctx);
        this.model = model;
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    /** render */
    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        model.method_2819(entity, 0.0F, 0.0F, entity.field_6012 + tickDelta, entity.field_6241 - yaw, entity.method_36455());
        model.method_2828(matrices, vertexConsumers.getBuffer(class_1921.method_23580(method_3931(entity))), light, class_4608.field_21444, -1);
        matrices.method_22909();
        if (method_4055(entity)) System.out.println("  label " + entity.method_5820());
    }

    /**
     * hasLabel: players show their name, except to themselves as the camera, within 64 blocks of
     * the camera (32 while sneaking).
     */
    protected boolean method_4055(T entity) {
        class_4184 camera = dispatcher.field_4686;
        if (!(entity instanceof class_1657) || entity == camera.getFocusedEntity()) return false;
        double range = entity.method_5715() ? 32.0 : 64.0;
        return camera.squaredDistanceTo(entity) < range * range;
    }
}
