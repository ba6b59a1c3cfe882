/*
 * Item subclass with no behavior of its own; it only passes its settings to the base item.
 */
package net.bralebex.spygame.item.custom;

import net.minecraft.class_1792;

public class SecretItem extends class_1792 {
    public SecretItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
