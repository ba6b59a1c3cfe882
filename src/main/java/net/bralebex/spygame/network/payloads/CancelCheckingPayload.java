/*
 * Carries an animation name, a playSound flag and an int id under CANCEL_CHECKING_PACKET_ID.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CancelCheckingPayload(String animName, boolean playSound, int id) implements class_8710 {
	public static final class_9154<CancelCheckingPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.CANCEL_CHECKING_PACKET_ID);
	/**
	 * method_56436 takes three codec-and-accessor pairs and then the constructor. Here they are
	 * string, boolean and int, the same layout CancelTalkingPayload uses, but each record keeps
	 * its own ID.
	 */
	public static final class_9139<class_9129, CancelCheckingPayload> CODEC = class_9139.method_56436(
			class_9135.field_48554, CancelCheckingPayload::animName,
			class_9135.field_48547, CancelCheckingPayload::playSound,
			class_9135.field_49675, CancelCheckingPayload::id, CancelCheckingPayload::new);

	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
