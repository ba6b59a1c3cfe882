/*
 * Payload with an int fov and a boolean thirdPerson and no id component, plus its identifier and
 * codec.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UpdatePerspectivePayload(int fov, boolean thirdPerson) implements class_8710 {
    public static final class_8710.class_9154<UpdatePerspectivePayload> ID = new class_8710.class_9154<>(SpyGameNetworking.UPDATE_PERSPECTIVE_PACKET_ID);
    /**
     * fov is coded with field_49675 and thirdPerson with field_48547, in component order, which is
     * also the order of the constructor's parameters.
     */
    public static final class_9139<class_9129, UpdatePerspectivePayload> CODEC = class_9139.method_56435(
            class_9135.field_49675,
            UpdatePerspectivePayload::fov,
            class_9135.field_48547,
            UpdatePerspectivePayload::thirdPerson,
            UpdatePerspectivePayload::new
    );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
