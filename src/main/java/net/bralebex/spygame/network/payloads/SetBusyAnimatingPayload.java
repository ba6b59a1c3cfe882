/*
 * Carries a busyAnimating flag and an int id under SET_BUSY_ANIMATING_PACKET_ID.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SetBusyAnimatingPayload(boolean busyAnimating, int id) implements class_8710 {
	public static final class_9154<SetBusyAnimatingPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.SET_BUSY_ANIMATING_PACKET_ID);
	/**
	 * Pairs busyAnimating with field_48547 and id with field_49675 in the constructor's order.
	 * field_48547 is the same boolean codec the cancel payloads use for their flags.
	 */
	public static final class_9139<class_9129, SetBusyAnimatingPayload> CODEC = class_9139.method_56435(class_9135.field_48547, SetBusyAnimatingPayload::busyAnimating,
			class_9135.field_49675, SetBusyAnimatingPayload::id, SetBusyAnimatingPayload::new);

	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
