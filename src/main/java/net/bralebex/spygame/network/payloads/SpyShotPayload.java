/*
 * Carries an animation name and an int id under SPY_SHOT_PACKET_ID.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SpyShotPayload(String animName, int id) implements class_8710 {
	public static final class_9154<SpyShotPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.SPY_SHOT_PACKET_ID);
	/**
	 * Has the same string-then-int layout as CancelDrinkPayload and CancelStatuePayload, and the
	 * ID alone separates them.
	 */
	public static final class_9139<class_9129, SpyShotPayload> CODEC = class_9139.method_56435(
			class_9135.field_48554, SpyShotPayload::animName,
			class_9135.field_49675, SpyShotPayload::id, SpyShotPayload::new);
	
	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
