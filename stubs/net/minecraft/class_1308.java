// Stand-in for Minecraft 1.21.1 net.minecraft.entity.mob.MobEntity: goals, spawn initialisation and the mob tick
// that runs the brain.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236)
            method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.7);
    }

    public void method_5652(class_2487 nbt) { }

    protected void method_5693(class_2945.class_9222 builder) { }

    public void method_5749(class_2487 nbt) { }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        // Returns the data untouched; Minecraft also adds a random follow-range bonus and may make
        // the mob left-handed.
        return entityData;
    }

    @Override
    public void method_6007() {
        if (!method_37908().field_9236)
            method_5958();
        super.method_6007();
    }

    protected void method_5958() { }

    protected void method_5959() { }
}
