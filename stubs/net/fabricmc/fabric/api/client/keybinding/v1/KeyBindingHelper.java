// Stand-in for Fabric API net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.*;

/** Keeps the key bindings mods register, in registration order. */
public final class KeyBindingHelper {
    private static final List<class_304> BINDINGS = new ArrayList<>();

    private KeyBindingHelper() { }

    /**
     * Registers the binding and returns it. Registering the same instance twice throws; a new
     * binding with the translation key of an earlier one replaces it (a new game in the same JVM).
     */
    public static synchronized class_304 registerKeyBinding(class_304 binding) {
        if (BINDINGS.contains(binding)) throw new IllegalArgumentException("Key binding " + binding.getTranslationKey() + " is already registered");
        BINDINGS.removeIf(existing -> existing.getTranslationKey().equals(binding.getTranslationKey()));
        BINDINGS.add(binding);
        return binding;
    }

    /** Host: every registered binding, in registration order. */
    public static synchronized List<class_304> getAll() { return Collections.unmodifiableList(new ArrayList<>(BINDINGS)); }
}
