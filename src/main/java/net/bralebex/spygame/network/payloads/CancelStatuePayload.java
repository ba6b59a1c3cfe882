/*
 * Carries an animation name and an int id under CANCEL_STATUE_PACKET_ID.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CancelStatuePayload(String animName, int id) implements class_8710 {
	public static final class_9154<CancelStatuePayload> ID = new class_8710.class_9154<>(SpyGameNetworking.CANCEL_STATUE_PACKET_ID);
	/**
	 * animName and id use different codecs, so swapping their pairs here would fail to compile
	 * against the constructor rather than silently mixing up values.
	 */
	public static final class_9139<class_9129, CancelStatuePayload> CODEC = class_9139.method_56435(class_9135.field_48554, CancelStatuePayload::animName,
			class_9135.field_49675, CancelStatuePayload::id, CancelStatuePayload::new);

	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
