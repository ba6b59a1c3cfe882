/*
 * Gives sniper node entities a renderer that hides them all: the visibility check always answers
 * false, and the required texture getter returns the waiter marker image.
 */
package net.bralebex.spygame.entity.client;

import net.bralebex.spygame.entity.custom.SniperNodeEntity;
import net.minecraft.class_2960;
import net.minecraft.class_4604;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class SniperNodeEntityRenderer<T extends SniperNodeEntity> extends class_897<T> {
    private final class_2960 placeholder =
            class_2960.method_60655("spygame", "textures/entity/markers/waiter_marker.png");

    public SniperNodeEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return placeholder;
    }

    @Override
    public boolean method_3933(T entity, class_4604 frustum, double x, double y,
                               double z) {
        // An unconditional false hides every sniper node, whatever its frustum or position.
        return false;
    }
}
