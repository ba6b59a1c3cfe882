/*
 * Carries two lists, string keys and NPCIdentity values, under DISGUISE_LIST_RECEIVE_PACKET_ID.
 */
package net.bralebex.spygame.network.payloads;

import java.util.List;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.bralebex.spygame.util.NPCIdentity;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record DisguiseListReceivePayload(List<String> keys, List<NPCIdentity> values) implements class_8710 {
	public static final class_8710.class_9154<DisguiseListReceivePayload> ID = new class_8710.class_9154<>(SpyGameNetworking.DISGUISE_LIST_RECEIVE_PACKET_ID);
	/**
	 * Each list is encoded on its own by wrapping its element codec with
	 * method_56433(class_9135.method_56363()), so nothing here ties the two lengths together. The
	 * record accepts keys and values of differing sizes, so code that reads them as pairs must
	 * check both sizes first.
	 */
	public static final class_9139<class_9129, DisguiseListReceivePayload> CODEC = class_9139.method_56435(
			class_9135.field_48554.method_56433(class_9135.method_56363()), DisguiseListReceivePayload::keys,
			NPCIdentity.PACKET_CODEC.method_56433(class_9135.method_56363()), DisguiseListReceivePayload::values,
			DisguiseListReceivePayload::new);
	
	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
