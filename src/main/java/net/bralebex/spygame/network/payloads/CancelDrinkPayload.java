/*
 * Carries an animation name and an int id under CANCEL_DRINK_PACKET_ID.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CancelDrinkPayload(String animName, int id) implements class_8710 {
	public static final class_9154<CancelDrinkPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.CANCEL_DRINK_PACKET_ID);
	/**
	 * Pairs animName with field_48554 and id with field_49675. CancelStatuePayload and
	 * SpyShotPayload share this string-then-int layout and differ from it only in their ID.
	 */
	public static final class_9139<class_9129, CancelDrinkPayload> CODEC = class_9139.method_56435(class_9135.field_48554, CancelDrinkPayload::animName,
			class_9135.field_49675, CancelDrinkPayload::id, CancelDrinkPayload::new);

	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
