// Stand-in for Minecraft 1.21.1 net.minecraft.text.Text.
package net.minecraft;

import java.util.List;

/** A piece of chat text: its own content, a style and appended siblings. */
public interface class_2561 {
    /** literal: text shown as written. */
    static class_5250 method_43470(String text) { return class_5250.literal(text); }

    /** translatable: text looked up by key in the en_us language files on the class path (the key itself when missing). */
    static class_5250 method_43471(String key) { return class_5250.translatable(key); }

    /** The plain text of this text and its siblings, without styling. */
    String getString();

    class_2583 getStyle();

    List<class_2561> getSiblings();
}
