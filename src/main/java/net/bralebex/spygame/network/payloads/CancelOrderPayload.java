/*
 * Carries only an int id under CANCEL_ORDER_PACKET_ID, unlike the other cancel payloads, which
 * also send an animation name.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CancelOrderPayload(int id) implements class_8710 {
	public static final class_9154<CancelOrderPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.CANCEL_ORDER_PACKET_ID);
	/**
	 * Uses one field_49675 entry for id and rebuilds the record through its constructor.
	 */
	public static final class_9139<class_9129, CancelOrderPayload> CODEC = class_9139.method_56434(class_9135.field_49675, CancelOrderPayload::id, CancelOrderPayload::new);

	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
