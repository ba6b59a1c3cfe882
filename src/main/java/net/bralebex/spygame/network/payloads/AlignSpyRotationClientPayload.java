/*
 * Carries a float yaw and an int id, tagged with ALIGN_SPY_ROTATION_CLIENT_PACKET_ID. It matches
 * AlignSpyRotationPayload field for field, so only the ID tells the two apart.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record AlignSpyRotationClientPayload(float yaw, int id) implements class_8710 {
	public static final class_9154<AlignSpyRotationClientPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.ALIGN_SPY_ROTATION_CLIENT_PACKET_ID);
	/**
	 * Pairs yaw with field_48552 and id with field_49675, in the same order as the constructor's
	 * parameters. The constructor reference must accept them in exactly that order.
	 */
	public static final class_9139<class_9129, AlignSpyRotationClientPayload> CODEC = class_9139.method_56435(class_9135.field_48552, AlignSpyRotationClientPayload::yaw,
			class_9135.field_49675, AlignSpyRotationClientPayload::id, AlignSpyRotationClientPayload::new);

	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
