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
        for (int i = 0; i < 9; i++) {
            class_1799 stack = game.client().field_1724.method_31548().method_5438(i);
            if (!stack.method_7960())
                System.out.println("  " + (i + 1) + ": " + stack.method_7909().method_7864(stack).getString());
        }
        System.out.println("== scoreboard");
        game.server().method_3845().dump().forEach(line -> System.out.println("  " + line));
        System.out.println("== blocks");
        new TreeMap<>(Map.copyOf(game.server().method_30002().getBlockStates().entrySet().stream()
                .collect(java.util.stream.Collectors.toMap(en -> en.getKey().toString(), en -> en.getValue().toString()))))
                .forEach((pos, state) -> System.out.println("  " + pos + " " + state));
        System.out.println("== block entities");
        new TreeMap<>(Map.copyOf(game.server().method_30002().getBlockEntities().entrySet().stream()
                .collect(java.util.stream.Collectors.toMap(en -> en.getKey().toString(), en -> class_7923.field_41181.getId(en.getValue().method_11017()).toString()))))
                .forEach((pos, type) -> System.out.println("  " + pos + " " + type));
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
