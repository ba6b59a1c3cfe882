// Stand-in for Minecraft 1.21.1 net.minecraft.entity.attribute.DefaultAttributeContainer: base attribute values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    /**
     * Only plain base values are stored per attribute, unlike the game's container, which holds an
     * attribute instance for each.
     */
    private final Map<class_6880<class_1320>, Double> values;

    private class_5132(Map<class_6880<class_1320>, Double> values) {
        this.values = values;
    }

    public boolean has(class_6880<class_1320> attribute) {
        return values.containsKey(attribute);
    }

    public double getValue(class_6880<class_1320> attribute) {
        Double value = values.get(attribute);
        if (value == null)
            throw new IllegalArgumentException("No attribute " + attribute.value().name());
        return value;
    }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> values = new LinkedHashMap<>();

        public class_5132.class_5133 method_26868(class_6880<class_1320> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 method_26866() {
            return new class_5132(new LinkedHashMap<>(values));
        }
    }
}
