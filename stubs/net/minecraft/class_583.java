// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.entity.model.EntityModel.
package net.minecraft;

/** A model of an entity: setAngles poses it for the entity before it is drawn. */
public abstract class class_583<T extends class_1297> extends class_3879 {
    public class_583() { }

    /** setAngles */
    public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch);
}
