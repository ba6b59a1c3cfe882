/*
 * Carries a name, an NPCIdentity and a shouldDisguise flag under DISGUISE_UPDATE_PACKET_ID.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.bralebex.spygame.util.NPCIdentity;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record DisguiseUpdatePayload(String name, NPCIdentity identity, boolean shouldDisguise) implements class_8710 {
	public static final class_8710.class_9154<DisguiseUpdatePayload> ID = new class_8710.class_9154<>(SpyGameNetworking.DISGUISE_UPDATE_PACKET_ID);

	/**
	 * Pairs name with field_48554, identity with NPCIdentity.PACKET_CODEC and shouldDisguise with
	 * field_48547, matching the constructor's parameter order. NPCIdentity.PACKET_CODEC is also
	 * the element codec for the values list in DisguiseListReceivePayload.
	 */
	public static final class_9139<class_9129, DisguiseUpdatePayload> CODEC = class_9139.method_56436(
			class_9135.field_48554, DisguiseUpdatePayload::name, NPCIdentity.PACKET_CODEC,
			DisguiseUpdatePayload::identity, class_9135.field_48547, DisguiseUpdatePayload::shouldDisguise,
			DisguiseUpdatePayload::new);

	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
