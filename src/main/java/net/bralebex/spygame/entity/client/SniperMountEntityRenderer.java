/*
 * Gives sniper mount entities a renderer whose visibility check always answers false, so this
 * renderer draws none of them. The texture getter still has to be implemented and returns the
 * waiter marker image.
 */
package net.bralebex.spygame.entity.client;

import net.bralebex.spygame.entity.custom.SniperMountEntity;
import net.minecraft.class_2960;
import net.minecraft.class_4604;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class SniperMountEntityRenderer<T extends SniperMountEntity> extends class_897<T> {
    private final class_2960 placeholder =
            class_2960.method_60655("spygame", "textures/entity/markers/waiter_marker.png");

    public SniperMountEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public class_2960 method_3931(T entity) {
        // The entity is ignored and the same waiter marker path comes back for every mount.
        return placeholder;
    }

    @Override
    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) {
        // Never rendered.
        return false;
    }
}
