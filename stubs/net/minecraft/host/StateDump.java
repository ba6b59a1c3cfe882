// Stand-in for the host's debug view: what the server and the client world hold, for the 'state' console line.
package net.minecraft.host;

import net.minecraft.*;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;

import java.util.Map;
import java.util.TreeMap;

final class StateDump {
    private StateDump() {
    }

    static void print(Game game) {
        System.out.println("== server (tick " + game.server().method_3780() + ")");
        for (class_1297 e : game.server().method_30002().getEntities())
            printEntity(e);
        class_638 world = game.client().field_1687;
        System.out.println("== client");
        for (class_1297 e : world.getEntities())
            printEntity(e);
        System.out.println("== hotbar of " + game.client().field_1724.method_5820() + " (selected " + (game.client().field_1724.method_31548().field_7545 + 1) + ")");
        for (int i = 0; i < class_1661.HOTBAR_SIZE; i++) {
            class_1799 stack = game.client().field_1724.method_31548().method_5438(i);
            if (!stack.method_7960())
                System.out.println("  " + (i + 1) + ": " + stack.method_7909().method_7864(stack).getString());
        }
        System.out.println("== scoreboard");
        game.server().method_3845().dump().forEach(line -> System.out.println("  " + line));
        System.out.println("== blocks");
        printByPosition(game.server().method_30002().getBlockStates(), state -> state);
        System.out.println("== block entities");
        printByPosition(game.server().method_30002().getBlockEntities(), blockEntity -> class_7923.field_41181.getId(blockEntity.method_11017()));
    }

    private static <V> void printByPosition(Map<class_2338, V> byPosition, java.util.function.Function<V, ?> text) {
        Map<String, String> sorted = new TreeMap<>();
        byPosition.forEach((pos, value) -> sorted.put(pos.toString(), String.valueOf(text.apply(value))));
        sorted.forEach((pos, value) -> System.out.println("  " + pos + " " + value));
    }

    private static void printEntity(class_1297 e) {
        System.out.println("  " + e + (e.method_5854() != null ? " riding #" + e.method_5854().method_5628() : ""));
        System.out.println("    data " + e.method_5841().getValues());
        if (e instanceof class_1309 living && !e.method_37908().field_9236 && !(e instanceof class_1657))
            System.out.println("    memories " + living.method_18868().describeMemories());
        if (e instanceof GeoAnimatable geo) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, AnimationController<GeoAnimatable>> c : geo.getAnimatableInstanceCache().<GeoAnimatable>getManagerForId(e.method_5628()).getAnimationControllers().entrySet()) {
                var current = c.getValue().getCurrentAnimation();
                sb.append(c.getKey()).append('=').append(current == null ? "-" : current.animation().name()).append(' ');
            }
            System.out.println("    animations " + sb.toString().trim());
        }
    }
}
