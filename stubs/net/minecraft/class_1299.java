// Stand-in for Minecraft 1.21.1 net.minecraft.entity.EntityType: factory, spawn group and size of an entity kind.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>(null, class_1311.field_17715, new class_4048(0.6f, 1.8f), "minecraft:player");

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;
    private String fixedId;

    private class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions, String fixedId) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
        this.fixedId = fixedId;
    }

    public T method_5883(class_1937 world) {
        // For field_6097, whose factory is null, this throws NullPointerException; in Minecraft
        // creating the player type gives null.
        return factory.create(this, world);
    }

    public class_4048 getDimensions() {
        return dimensions;
    }

    /** The registry id, e.g. spygame:npc. */
    public String getIdString() {
        if (fixedId != null)
            return fixedId;
        class_2960 id = class_7923.field_41177.getId(this);
        return id == null ? "unregistered" : id.toString();
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private class_4048 dimensions = new class_4048(0.6f, 1.8f);

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1299.class_1300<T> method_5903(class_1299.class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1299.class_1300<T> method_17687(float width, float height) {
            this.dimensions = new class_4048(width, height);
            return this;
        }

        public class_1299<T> build() {
            return new class_1299<>(factory, spawnGroup, dimensions, null);
        }
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
