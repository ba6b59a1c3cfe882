// Stand-in for Minecraft 1.21.1 net.minecraft.entity.projectile.ProjectileUtil.
package net.minecraft;

import java.util.function.*;

public final class class_1675 {
    public static class_3966 method_18075(class_1297 p0, class_243 p1, class_243 p2, class_238 p3, Predicate<class_1297> p4, double p5) { return null; }
}
