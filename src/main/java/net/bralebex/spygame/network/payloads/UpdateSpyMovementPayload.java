/*
 * Carries a position as three doubles and a boolean animation flag, with its identifier and a
 * four-field codec; unlike UpdateSpyMovementRenderingPayload, it has no id component.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UpdateSpyMovementPayload(double x, double y, double z, boolean shouldAnimateMoving) implements class_8710 {
    public static final class_9154<UpdateSpyMovementPayload> ID = new class_9154<>(SpyGameNetworking.UPDATE_SPY_MOVEMENT_PACKET_ID);
    /**
     * method_56905 takes four pairs: field_48553 codes each coordinate in x, y, z order, then
     * field_48547 codes the flag, matching the constructor; a swap among the doubles would compile
     * and silently misplace a coordinate.
     */
    public static final class_9139<class_9129, UpdateSpyMovementPayload> CODEC = class_9139.method_56905(
            class_9135.field_48553,
            UpdateSpyMovementPayload::x,
            class_9135.field_48553,
            UpdateSpyMovementPayload::y,
            class_9135.field_48553,
            UpdateSpyMovementPayload::z,
            class_9135.field_48547,
            UpdateSpyMovementPayload::shouldAnimateMoving,
            UpdateSpyMovementPayload::new
    );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
