/*
 * Exposes the class_1308 entity held by a class_1335 through a generated Mixin getter.
 */
package net.bralebex.spygame.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1335;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1335.class)
public interface MoveControlAccessor {

    @Accessor
    class_1308 getEntity();
}
