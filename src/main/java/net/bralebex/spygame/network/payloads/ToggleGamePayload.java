/*
 * Carries one boolean flag, built the same way as ToggleGameEndingPayload but under its own
 * SpyGameNetworking identifier.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ToggleGamePayload(boolean toggle) implements class_8710 {
    /**
     * Built once from TOGGLE_GAME_PACKET_ID and returned by method_56479 for every instance.
     */
    public static final class_8710.class_9154<ToggleGamePayload> ID = new class_8710.class_9154<>(SpyGameNetworking.TOGGLE_GAME_PACKET_ID);
    /**
     * One pair: field_48547 codes toggle, and the constructor reference rebuilds the record.
     */
    public static final class_9139<class_9129, ToggleGamePayload> CODEC = class_9139.method_56434(
            class_9135.field_48547,
            ToggleGamePayload::toggle,
            ToggleGamePayload::new
    );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
