/*
 * Carries an animation name, a shouldAnimate flag and an int id under CANCEL_READING_PACKET_ID.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CancelReadingPayload(String animName, boolean shouldAnimate, int id) implements class_8710 {
	public static final class_9154<CancelReadingPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.CANCEL_READING_PACKET_ID);
	/**
	 * The layout is string, boolean, int, as in CancelCheckingPayload and CancelTalkingPayload,
	 * but here the boolean is named shouldAnimate rather than playSound. The codec only moves the
	 * value and gives it no meaning.
	 */
	public static final class_9139<class_9129, CancelReadingPayload> CODEC = class_9139.method_56436(
			class_9135.field_48554, CancelReadingPayload::animName, 
			class_9135.field_48547, CancelReadingPayload::shouldAnimate,
			class_9135.field_49675, CancelReadingPayload::id, CancelReadingPayload::new);
	
	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
