// Stand-in for Minecraft 1.21.1 net.minecraft.block.BlockState.
package net.minecraft;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A block with one value for each of its properties. */
public class class_2680 extends class_4970.class_4971 {
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
        super(block, entries);
    }

    /**
     * This state with the named property set from its text form, e.g. ("statue_type", "2")
     * (host addition for /setblock).
     *
     * @throws IllegalArgumentException if the block has no such property or the text is not one of its values
     */
    public class_2680 withPropertyString(String name, String value) {
        class_2769<?> property = getBlock().method_9595().getProperty(name);
        if (property == null) {
            throw new IllegalArgumentException("Block " + ownerName() + " does not have property '" + name + "'");
        }
        return withParsed(property, value);
    }

    private <T extends Comparable<T>> class_2680 withParsed(class_2769<T> property, String text) {
        T value = property.parse(text).orElseThrow(() -> new IllegalArgumentException(
                "Block " + ownerName() + " does not accept '" + text + "' for " + property.getName() + " property"));
        return method_11657(property, value);
    }

    /**
     * The block's default state with the given properties, written {@code facing=east,statue_type=2}
     * (surrounding brackets allowed; null or blank gives the default state) (host addition for /setblock).
     *
     * @throws IllegalArgumentException on an unknown property, a bad value, a missing '=' or a property given twice
     */
    public static class_2680 parse(class_2248 block, String propertiesText) {
        class_2680 state = block.method_9564();
        if (propertiesText == null) {
            return state;
        }
        String text = propertiesText.strip();
        if (text.startsWith("[")) {
            if (!text.endsWith("]")) {
                throw new IllegalArgumentException("Expected ']' to close the properties of " + block.idText());
            }
            text = text.substring(1, text.length() - 1).strip();
        }
        if (text.isEmpty()) {
            return state;
        }
        Set<String> seen = new HashSet<>();
        for (String pair : text.split(",", -1)) {
            int equals = pair.indexOf('=');
            if (equals < 0) {
                throw new IllegalArgumentException("Expected name=value, got '" + pair.strip() + "'");
            }
            String name = pair.substring(0, equals).strip();
            if (!seen.add(name)) {
                throw new IllegalArgumentException("Property '" + name + "' was given twice for " + block.idText());
            }
            state = state.withPropertyString(name, pair.substring(equals + 1).strip());
        }
        return state;
    }
}
