/*
 * Carries a float yaw and an int id under ALIGN_SPY_ROTATION_PACKET_ID, with a codec built the
 * same way as AlignSpyRotationClientPayload's.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record AlignSpyRotationPayload(float yaw, int id) implements class_8710 {
	public static final class_9154<AlignSpyRotationPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.ALIGN_SPY_ROTATION_PACKET_ID);
	public static final class_9139<class_9129, AlignSpyRotationPayload> CODEC = class_9139.method_56435(class_9135.field_48552, AlignSpyRotationPayload::yaw,
			class_9135.field_49675, AlignSpyRotationPayload::id, AlignSpyRotationPayload::new);

	/**
	 * Returns the shared static ID, so every instance reports the same message type whatever its
	 * field values.
	 */
	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
