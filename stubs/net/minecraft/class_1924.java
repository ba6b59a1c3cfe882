// Stand-in for Minecraft 1.21.1 net.minecraft.world.EntityView: the nearest-entity query.
package net.minecraft;

import java.util.List;

public interface class_1924 {
    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, java.util.function.Predicate<? super T> predicate);

    default <T extends class_1309> T method_21726(Class<? extends T> type, class_4051 predicate, class_1309 tester, double x, double y, double z, class_238 box) {
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (T e : method_8390(type, box, e -> true)) {
            if (!predicate.method_18419(tester, e))
                continue;
            double d = e.method_19538().method_1025(new class_243(x, y, z));
            if (d < best) {
                best = d;
                nearest = e;
            }
        }
        return nearest;
    }
}
