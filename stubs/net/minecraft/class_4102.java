// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.EntityLookTarget.
package net.minecraft;

public class class_4102 implements class_4115 {
    private final class_1297 entity;

    public class_4102(class_1297 entity, boolean useEyeHeight) {
        this.entity = entity;
    }

    public boolean method_18990(class_1309 observer) {
        return true;
    }

    public class_1297 getEntity() {
        return entity;
    }
}
