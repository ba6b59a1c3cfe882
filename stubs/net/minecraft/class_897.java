// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.entity.EntityRenderer.
package net.minecraft;

/** Draws one kind of entity. The base class draws nothing itself. */
public abstract class class_897<T extends class_1297> {
    protected final class_898 dispatcher;

    protected class_897(class_5617.class_5618 ctx) { this.dispatcher = ctx.method_32166(); }

    /** getTexture */
    public abstract class_2960 method_3931(T entity);

    /** shouldRender: inside the frustum, or always when the entity ignores the camera frustum. */
    public boolean method_3933(T entity, class_4604 frustum, double cameraX, double cameraY, double cameraZ) {
        return entity.field_5985 || frustum.method_23093(entity.method_5829());
    }

    /** render */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { }
}
