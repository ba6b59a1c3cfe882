// Stand-in for Minecraft 1.21.1 net.minecraft.client.option.KeyBinding.
package net.minecraft;

/**
 * A key binding: a translation key, an input type and code, and a category. It tracks whether the
 * key is held and how many presses have not yet been consumed by wasPressed.
 */
public class class_304 implements Comparable<class_304> {
    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    public int compareTo(class_304 other) {
        int byCategory = category.compareTo(other.category);
        return byCategory != 0 ? byCategory : translationKey.compareTo(other.translationKey);
    }

    /** isPressed: the key is held down. */
    public boolean method_1434() { return pressed; }

    /** wasPressed: consumes one pending press; true if there was one. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** Host: holds (true) or releases (false) the key; going from released to held counts one press. */
    public void setPressed(boolean pressed) {
        if (pressed && !this.pressed) timesPressed++;
        this.pressed = pressed;
    }

    /** Host: one click (pressed then released): counts one press and leaves the key released. */
    public void press() {
        timesPressed++;
        pressed = false;
    }

    public String getTranslationKey() { return translationKey; }
    public String getCategory() { return category; }
    public class_3675.class_307 getType() { return type; }

    @Override
    public String toString() {
        return translationKey + " (" + type + " " + code + ")" + (pressed ? " held" : "") + (timesPressed > 0 ? " pending=" + timesPressed : "");
    }
}
