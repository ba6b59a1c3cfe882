/*
 * Carries an animation name, a playSound flag and an int id under CANCEL_TALKING_PACKET_ID.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CancelTalkingPayload(String animName, boolean playSound, int id) implements class_8710 {
	public static final class_9154<CancelTalkingPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.CANCEL_TALKING_PACKET_ID);
	/**
	 * Has the same string, boolean, int layout and field names as CancelCheckingPayload, and only
	 * the ID tells the two apart. Copying one record into the other must also change the constant.
	 */
	public static final class_9139<class_9129, CancelTalkingPayload> CODEC = class_9139.method_56436(
	        class_9135.field_48554, CancelTalkingPayload::animName,
			class_9135.field_48547, CancelTalkingPayload::playSound,
			class_9135.field_49675, CancelTalkingPayload::id, CancelTalkingPayload::new);
	
	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
