// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.EntityLookTarget: a look target that follows an entity.
package net.minecraft;

public class class_4102 implements class_4115 {
    private final class_1297 entity;
    private final boolean useEyeHeight;

    public class_4102(class_1297 entity, boolean useEyeHeight) {
        this.entity = entity;
        this.useEyeHeight = useEyeHeight;
    }

    /** The entity's current position, at its eyes when built with useEyeHeight. */
    @Override
    public class_243 method_18991() {
        return useEyeHeight ? entity.method_5836(1.0f) : entity.method_19538();
    }

    /** Seen while the entity is still in its world. */
    @Override
    public boolean method_18990(class_1309 observer) {
        return !entity.method_31481();
    }

    public class_1297 getEntity() {
        return entity;
    }

    @Override
    public String toString() {
        return "EntityLookTarget{" + entity + "}";
    }
}
