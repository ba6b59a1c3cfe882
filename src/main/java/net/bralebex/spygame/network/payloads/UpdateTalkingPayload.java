/*
 * Boolean talking state paired with an int id, with the identifier and codec used to send it.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UpdateTalkingPayload(boolean talking, int id) implements class_8710 {
    public static final class_8710.class_9154<UpdateTalkingPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.UPDATE_TALKING_PACKET_ID);
    /**
     * Same two-pair layout as ToggleFrustumCulling: field_48547 for the boolean, then field_49675
     * for id, feeding UpdateTalkingPayload::new in that order.
     */
    public static final class_9139<class_9129, UpdateTalkingPayload> CODEC = class_9139.method_56435(
            class_9135.field_48547,
            UpdateTalkingPayload::talking,
            class_9135.field_49675,
            UpdateTalkingPayload::id,
            UpdateTalkingPayload::new
    );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
