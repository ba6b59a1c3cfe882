// Stand-in for Minecraft 1.21.1 net.minecraft.nbt.NbtCompound.
package net.minecraft;

import java.util.*;

/**
 * A compound tag: named values kept in insertion order. Values are Byte, Short, Integer, Long,
 * Float, Double, String, List (a list tag) or class_2487. A missing key or one holding another
 * kind of value reads as 0, false, "" or an empty compound, as in the game.
 */
public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    /** Host: parses SNBT such as {Key:1b,Name:"x",Size:3,Sub:{A:1.5f}} (see class_2522). */
    public static class_2487 parseSnbt(String snbt) {
        return class_2522.method_10718(snbt);
    }

    // ---- writers ----
    /** putFloat */
    public void method_10548(String key, float value) { entries.put(key, value); }
    /** putBoolean (stored as a byte 1 or 0) */
    public void method_10556(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); }
    /** putInt */
    public void method_10569(String key, int value) { entries.put(key, value); }
    /** putByte */
    public void method_10567(String key, byte value) { entries.put(key, value); }
    /** putShort */
    public void method_10575(String key, short value) { entries.put(key, value); }
    /** putLong */
    public void method_10544(String key, long value) { entries.put(key, value); }
    /** putDouble */
    public void method_10549(String key, double value) { entries.put(key, value); }
    /** putString */
    public void method_10582(String key, String value) { entries.put(key, Objects.requireNonNull(value, "value")); }
    /** put a compound (or any tag value listed in the class comment) */
    public Object method_10566(String key, Object value) {
        if (!(value instanceof Number || value instanceof String || value instanceof List || value instanceof class_2487))
            throw new IllegalArgumentException("Not an NBT value: " + value);
        return entries.put(key, value);
    }

    // ---- readers ----
    /** getInt */
    public int method_10550(String key) { return entries.get(key) instanceof Number n ? n.intValue() : 0; }
    /** getBoolean: a non-zero byte */
    public boolean method_10577(String key) { return method_10571(key) != 0; }
    /** getFloat */
    public float method_10583(String key) { return entries.get(key) instanceof Number n ? n.floatValue() : 0.0f; }
    /** getByte */
    public byte method_10571(String key) { return entries.get(key) instanceof Number n ? n.byteValue() : 0; }
    /** getShort */
    public short method_10568(String key) { return entries.get(key) instanceof Number n ? n.shortValue() : 0; }
    /** getLong */
    public long method_10537(String key) { return entries.get(key) instanceof Number n ? n.longValue() : 0L; }
    /** getDouble */
    public double method_10574(String key) { return entries.get(key) instanceof Number n ? n.doubleValue() : 0.0; }
    /** getString */
    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }
    /** getCompound: the stored compound, or a new empty one */
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }
    /** The raw value (Byte, Integer, String, class_2487, List ...) or null. */
    public Object get(String key) { return entries.get(key); }

    /** contains */
    public boolean method_10545(String key) { return entries.containsKey(key); }
    /** getKeys, in insertion order */
    public Set<String> method_10541() { return Collections.unmodifiableSet(entries.keySet()); }
    /** remove */
    public void method_10551(String key) { entries.remove(key); }
    /** isEmpty */
    public boolean method_33133() { return entries.isEmpty(); }
    public int getSize() { return entries.size(); }

    /** copy: a deep copy */
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, deepCopy(v)));
        return copy;
    }

    private static Object deepCopy(Object v) {
        if (v instanceof class_2487 c) return c.method_10553();
        if (v instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            for (Object o : list) out.add(deepCopy(o));
            return out;
        }
        return v;
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }

    @Override
    public int hashCode() { return entries.hashCode(); }

    /** SNBT, e.g. {Identity:3,Slim:1b,LockedX:1.5f,Name:"a b"}. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : entries.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(isBareWord(e.getKey()) ? e.getKey() : quote(e.getKey())).append(':');
            appendValue(sb, e.getValue());
        }
        return sb.append('}').toString();
    }

    private static void appendValue(StringBuilder sb, Object v) {
        if (v instanceof Byte b) sb.append(b).append('b');
        else if (v instanceof Short s) sb.append(s).append('s');
        else if (v instanceof Long l) sb.append(l).append('L');
        else if (v instanceof Float f) sb.append(f).append('f');
        else if (v instanceof Double d) sb.append(d).append('d');
        else if (v instanceof String s) sb.append(quote(s));
        else if (v instanceof List<?> list) {
            sb.append('[');
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) sb.append(',');
                appendValue(sb, list.get(i));
            }
            sb.append(']');
        } else sb.append(v);
    }

    static boolean isBareWord(String s) {
        if (s.isEmpty()) return false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == '+')) return false;
        }
        return true;
    }

    static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
