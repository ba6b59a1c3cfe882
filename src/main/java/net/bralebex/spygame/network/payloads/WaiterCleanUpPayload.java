/*
 * Carries just an int id under its own identifier, with a one-field codec.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record WaiterCleanUpPayload(int id) implements class_8710 {
    public static final class_8710.class_9154<WaiterCleanUpPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.WAITER_CLEAN_UP_PACKET_ID);
    /**
     * field_49675 codes id, and the constructor reference rebuilds the record from that one value.
     */
    public static final class_9139<class_9129, WaiterCleanUpPayload> CODEC = class_9139.method_56434(
            class_9135.field_49675,
            WaiterCleanUpPayload::id,
            WaiterCleanUpPayload::new
    );

    /**
     * Every instance returns the same static ID, whatever id it holds.
     */
    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
