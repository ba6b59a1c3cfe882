/*
 * Carries an int id and two strings, a controller name and an animation name, as a network payload
 * with a static identifier and a codec that rebuilds the record from a class_9129 buffer.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record StatueSwapPayload(int id, String controllerName, String animName) implements class_8710 {
    public static final class_8710.class_9154<StatueSwapPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.STATUE_SWAP_PACKET_ID);
    /**
     * Three codec and accessor pairs go to method_56436 in the order of the record components,
     * with field_48554 used for both String components; the constructor reference receives the
     * decoded values in that same order.
     */
    public static final class_9139<class_9129, StatueSwapPayload> CODEC = class_9139.method_56436(
            class_9135.field_49675,
            StatueSwapPayload::id,
            class_9135.field_48554, // Packet codec of controller that should be triggered
            StatueSwapPayload::controllerName,
            class_9135.field_48554, // Packet codec of name of animation that should be triggered
            StatueSwapPayload::animName,
            StatueSwapPayload::new
    );

    /**
     * Returns the single static ID shared by every instance.
     */
    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
