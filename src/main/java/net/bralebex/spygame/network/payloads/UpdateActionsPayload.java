/*
 * Payload whose only content is an int id, with its identifier and codec.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UpdateActionsPayload(int id) implements class_8710 {
    public static final class_8710.class_9154<UpdateActionsPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.UPDATE_ACTIONS_PACKET_ID);
    /**
     * Because the record holds a single int, the one-pair method_56434 form is enough, with
     * field_49675 coding id.
     */
    public static final class_9139<class_9129, UpdateActionsPayload> CODEC = class_9139.method_56434(
            class_9135.field_49675,
            UpdateActionsPayload::id,
            UpdateActionsPayload::new
    );

    /**
     * Returns the shared static ID no matter which id value the instance carries.
     */
    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
