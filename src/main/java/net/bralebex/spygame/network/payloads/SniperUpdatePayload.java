/*
 * Carries a name and a shouldBeSniper flag under SNIPER_UPDATE_PACKET_ID, with no int id.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SniperUpdatePayload(String name, boolean shouldBeSniper) implements class_8710 {
	public static final class_8710.class_9154<SniperUpdatePayload> ID = new class_8710.class_9154<>(SpyGameNetworking.SNIPER_UPDATE_PACKET_ID);

	/**
	 * Pairs name with field_48554 and shouldBeSniper with field_48547, in the same
	 * string-then-boolean order as the constructor.
	 */
	public static final class_9139<class_9129, SniperUpdatePayload> CODEC = class_9139.method_56435(
			class_9135.field_48554, SniperUpdatePayload::name, class_9135.field_48547, SniperUpdatePayload::shouldBeSniper,
			SniperUpdatePayload::new);

	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
