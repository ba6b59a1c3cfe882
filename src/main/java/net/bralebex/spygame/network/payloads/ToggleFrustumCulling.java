/*
 * Network payload pairing a boolean toggle with an int id, plus the static identifier and codec
 * needed to send it.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ToggleFrustumCulling(boolean toggle, int id) implements class_8710 {
    public static final class_8710.class_9154<ToggleFrustumCulling> ID = new class_8710.class_9154<>(SpyGameNetworking.TOGGLE_FRUSTUM_CULLING_PACKET_ID);
    /**
     * The toggle is coded first with field_48547 and the id second with field_49675, the same
     * order as the record components, so ToggleFrustumCulling::new gets each value in its right
     * parameter.
     */
    public static final class_9139<class_9129, ToggleFrustumCulling> CODEC = class_9139.method_56435(
            class_9135.field_48547,
            ToggleFrustumCulling::toggle,
            class_9135.field_49675,
            ToggleFrustumCulling::id,
            ToggleFrustumCulling::new
    );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
