/*
 * Carries only an int id, with an identifier taken from WALLA_SOUND_PACKET_ID and a one-field
 * codec.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record WallaPlaySoundPayload(int id) implements class_8710 {
    public static final class_8710.class_9154<WallaPlaySoundPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.WALLA_SOUND_PACKET_ID);
    /**
     * One field_49675 pair on method_56434 codes id, and the record constructor rebuilds the
     * payload.
     */
    public static final class_9139<class_9129, WallaPlaySoundPayload> CODEC = class_9139.method_56434(
            class_9135.field_49675,
            WallaPlaySoundPayload::id,
            WallaPlaySoundPayload::new
    );

    /**
     * Returns the shared static ID.
     */
    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
