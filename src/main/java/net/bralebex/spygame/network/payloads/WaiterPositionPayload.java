/*
 * Payload of three double coordinates with no id component, plus its identifier and codec.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record WaiterPositionPayload(double x, double y, double z) implements class_8710 {
    public static final class_8710.class_9154<WaiterPositionPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.WAITER_POSITION_PACKET_ID);
    /**
     * Three field_48553 pairs go to method_56436 in x, y, z order; because all three are double,
     * reordering a pair would put a value into the wrong coordinate with no compile error.
     */
    public static final class_9139<class_9129, WaiterPositionPayload> CODEC = class_9139.method_56436(
            class_9135.field_48553,
            WaiterPositionPayload::x,
            class_9135.field_48553,
            WaiterPositionPayload::y,
            class_9135.field_48553,
            WaiterPositionPayload::z,
            WaiterPositionPayload::new
    );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
