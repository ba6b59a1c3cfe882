/*
 * Carries two ints, cooldown then id, together with the identifier and codec used to send them.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UpdateFlirtCooldownPayload(int cooldown, int id) implements class_8710 {
    public static final class_8710.class_9154<UpdateFlirtCooldownPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.UPDATE_FLIRT_COOLDOWN_PACKET_ID);
    /**
     * Both pairs use field_49675 and must stay in cooldown, id order to match the constructor;
     * since both components are int, the compiler would not catch a swap, and the two values would
     * simply change places.
     */
    public static final class_9139<class_9129, UpdateFlirtCooldownPayload> CODEC = class_9139.method_56435(
            class_9135.field_49675,
            UpdateFlirtCooldownPayload::cooldown,
            class_9135.field_49675,
            UpdateFlirtCooldownPayload::id,
            UpdateFlirtCooldownPayload::new
    );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
