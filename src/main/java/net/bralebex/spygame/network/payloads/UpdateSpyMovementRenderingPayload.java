/*
 * Pairs a shouldAnimateMoving flag, named like the one in UpdateSpyMovementPayload, with an int
 * id, and provides the identifier and codec for sending them.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UpdateSpyMovementRenderingPayload(boolean shouldAnimateMoving, int id) implements class_8710 {
    public static final class_9154<UpdateSpyMovementRenderingPayload> ID = new class_9154<>(SpyGameNetworking.UPDATE_SPY_MOVEMENT_RENDERING_PACKET_ID);
    /**
     * Two pairs through method_56435, the boolean first and then the id.
     */
    public static final class_9139<class_9129, UpdateSpyMovementRenderingPayload> CODEC = class_9139.method_56435(
            class_9135.field_48547,
            UpdateSpyMovementRenderingPayload::shouldAnimateMoving,
            class_9135.field_49675,
            UpdateSpyMovementRenderingPayload::id,
            UpdateSpyMovementRenderingPayload::new
    );

    /**
     * Returns the shared static ID.
     */
    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
