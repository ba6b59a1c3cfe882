// Stand-in for Minecraft 1.21.1 net.minecraft.entity.projectile.ProjectileUtil: the entity ray.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public class class_1675 {
    /** The nearest entity in the box, other than the caster, whose bounding box the segment crosses. */
    public static class_3966 method_18075(class_1297 caster, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxSquaredDistance) {
        class_3966 best = null;
        double bestDistance = maxSquaredDistance;
        for (class_1297 e : caster.method_37908().method_8333(caster, box, predicate)) {
            if (e == caster.method_5854())
                continue;
            // Used as is; Minecraft first widens the box by the entity's targeting margin.
            class_238 hitBox = e.method_5829();
            Optional<class_243> hit = hitBox.raycast(start, end);
            if (hitBox.contains(start)) {
                if (bestDistance >= 0) {
                    best = new class_3966(e, hit.orElse(start));
                    bestDistance = 0;
                }
            } else if (hit.isPresent()) {
                double d = start.method_1025(hit.get());
                if (d < bestDistance || bestDistance == 0 && best == null) {
                    best = new class_3966(e, hit.get());
                    bestDistance = d;
                }
            }
        }
        return best;
    }
}
