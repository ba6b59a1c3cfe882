// Stand-in for Minecraft 1.21.1 net.minecraft.text.Style.
package net.minecraft;

/** An immutable text style: a colour and a bold flag, each possibly unset (then inherited from the parent). */
public class class_2583 {
    /** EMPTY */
    public static final class_2583 field_24360 = new class_2583(null, null);

    private final class_124 color;
    private final Boolean bold;

    private class_2583(class_124 color, Boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    /** withColor: a colour formatting (a modifier such as BOLD is ignored here). */
    public class_2583 method_10977(class_124 color) {
        return new class_2583(color != null && color.isColor() ? color : null, bold);
    }
    /** withBold: true, false, or null for inherit. */
    public class_2583 method_10982(Boolean bold) { return new class_2583(color, bold); }
    /** isBold */
    public boolean method_10984() { return bold == Boolean.TRUE; }

    /** A colour sets the colour; BOLD sets bold; RESET clears both. */
    public class_2583 withFormatting(class_124 formatting) {
        if (formatting == class_124.field_1070) return field_24360;
        if (formatting == class_124.field_1067) return method_10982(true);
        return method_10977(formatting);
    }

    /** This style with its unset parts taken from the parent. */
    public class_2583 withParent(class_2583 parent) {
        return new class_2583(color != null ? color : parent.color, bold != null ? bold : parent.bold);
    }

    public boolean isEmpty() { return color == null && bold == null; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 s && s.color == color && java.util.Objects.equals(s.bold, bold);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(color, bold); }

    /** e.g. [bold,dark_blue], [dark_blue], or [] when empty. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        if (method_10984()) sb.append("bold");
        if (color != null) sb.append(sb.length() > 1 ? "," : "").append(color.method_15434());
        return sb.append(']').toString();
    }
}
