// Stand-in for Minecraft 1.21.1 net.minecraft.text.MutableText.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.*;

/**
 * A text whose style and siblings can be changed. Its content is either a literal string or a
 * translation key resolved against assets/<namespace>/lang/en_us.json on the class path.
 */
public class class_5250 implements class_2561 {
    private static final Map<String, Map<String, String>> LANG = new HashMap<>();

    private final String literal;
    private final String translationKey;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_5250(String literal, String translationKey) {
        this.literal = literal;
        this.translationKey = translationKey;
    }

    static class_5250 literal(String text) { return new class_5250(String.valueOf(text), null); }

    static class_5250 translatable(String key) { return new class_5250(null, key); }

    /** append: adds a sibling, which takes this text's style as its base. */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 append(String text) { return method_10852(literal(text)); }

    /** styled: replaces the style with the operator's result. */
    public class_5250 method_27694(UnaryOperator<class_2583> op) {
        style = op.apply(style);
        return this;
    }

    /** formatted: applies a colour or a modifier such as bold. */
    public class_5250 method_27692(class_124 formatting) {
        style = style.withFormatting(formatting);
        return this;
    }

    /** setStyle */
    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    /** This text's own content: the literal, or the translation of the key. */
    public String getContentString() {
        if (literal != null) return literal;
        return translate(translationKey);
    }

    /** The translation key, or null for a literal. */
    public String getTranslationKey() { return translationKey; }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(getContentString());
        for (class_2561 sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    @Override
    public class_2583 getStyle() { return style; }

    @Override
    public List<class_2561> getSiblings() { return Collections.unmodifiableList(siblings); }

    private static void appendStyled(StringBuilder sb, class_2561 text, class_2583 parent) {
        class_2583 effective = text.getStyle().withParent(parent);
        String content = text instanceof class_5250 m ? m.getContentString() : "";
        if (!content.isEmpty()) sb.append(effective).append('"').append(content).append('"');
        for (class_2561 sibling : text.getSiblings()) appendStyled(sb, sibling, effective);
    }

    @Override
    public String toString() { return getString(); }

    private static String translate(String key) {
        String[] parts = key.split("\\.");
        String namespace = parts.length > 1 ? parts[1] : "minecraft";
        Map<String, String> lang;
        synchronized (LANG) {
            lang = LANG.computeIfAbsent(namespace, class_5250::loadLang);
        }
        String value = lang.get(key);
        return value != null ? value : key;
    }

    private static Map<String, String> loadLang(String namespace) {
        String path = "assets/" + namespace + "/lang/en_us.json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = class_5250.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) return Map.of();
            Map<String, String> map = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() { }.getType());
            return map != null ? map : Map.of();
        } catch (Exception e) {
            System.out.println("[lang] cannot read " + path + ": " + e.getMessage());
            return Map.of();
        }
    }
}
