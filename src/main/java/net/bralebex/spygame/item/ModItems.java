/*
 * Registers two data component types and five items in the game's registries under the "spygame"
 * namespace as the static fields initialize. Component types go through register, which applies
 * the given operator to a fresh builder and then builds it. Items go through registerItem. Field
 * order matters: ACTION_SLOT and ACTION_COMPONENT must exist before ACTION_ITEM, whose settings
 * use them as defaults. registerModItems only logs, but calling it loads the class, which runs
 * these registrations.
 */
package net.bralebex.spygame.item;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.bralebex.spygame.SpyGame;
import net.bralebex.spygame.item.custom.ActionItem;
import net.bralebex.spygame.item.custom.SecretItem;
import net.bralebex.spygame.util.Actions;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class ModItems {
    /**
     * Gets only a codec, with no packet codec, unlike ACTION_COMPONENT, which is given both.
     */
    public static final class_9331<Integer> ACTION_SLOT = register("action_slot", builder -> {
        return builder.method_57881(Codec.INT);
    });

    public static final class_9331<Actions> ACTION_COMPONENT = register("action_component", builder -> {
        return builder.method_57881(Actions.CODEC).method_57882(Actions.PACKET_CODEC);
    });

    /**
     * Every new action item starts with ACTION_SLOT set to 1 and ACTION_COMPONENT set to
     * Actions.PLACE_STATUE.
     */
    public static final class_1792 ACTION_ITEM = registerItem("action", new ActionItem(new class_1792.class_1793().method_7889(1).method_57349(ACTION_SLOT, 1).method_57349(ACTION_COMPONENT, Actions.PLACE_STATUE)));
    public static final class_1792 SECRET_ITEM = registerItem("secret", new SecretItem(new class_1792.class_1793()));
    /**
     * The three numbered secret items share the SecretItem class and differ only by registry name.
     */
    public static final class_1792 SECRET1_ITEM = registerItem("secret1", new SecretItem(new class_1792.class_1793()));
    public static final class_1792 SECRET2_ITEM = registerItem("secret2", new SecretItem(new class_1792.class_1793()));
    public static final class_1792 SECRET3_ITEM = registerItem("secret3", new SecretItem(new class_1792.class_1793()));

    public static void registerModItems() {
        SpyGame.LOGGER.info("Registering ModItems for spygame");
    }

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("spygame", name), item);
    }

    /**
     * Generic over the component's value type, so each caller's builder operator configures codecs
     * for that type before the builder is built and registered.
     */
    private static <T> class_9331<T> register(String id, UnaryOperator<class_9331.class_9332<T>> builderOperator) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("spygame", id), builderOperator
                .apply(class_9331.method_57873())
                .method_57880());
    }
}
