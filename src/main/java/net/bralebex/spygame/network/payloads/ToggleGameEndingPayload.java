/*
 * Single-boolean payload with its static identifier and a one-field codec.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ToggleGameEndingPayload(boolean toggle) implements class_8710 {
    /**
     * class_9154 needs no class_8710 prefix here because it is a member type of the interface this
     * record implements.
     */
    public static final class_9154<ToggleGameEndingPayload> ID = new class_9154<>(SpyGameNetworking.TOGGLE_GAME_ENDING_PACKET_ID);
    /**
     * method_56434 takes one codec and accessor pair, and field_48547 is the codec paired with the
     * boolean component.
     */
    public static final class_9139<class_9129, ToggleGameEndingPayload> CODEC = class_9139.method_56434(
            class_9135.field_48547,
            ToggleGameEndingPayload::toggle,
            ToggleGameEndingPayload::new
    );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
