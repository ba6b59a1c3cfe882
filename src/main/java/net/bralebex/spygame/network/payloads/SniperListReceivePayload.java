/*
 * Carries a list of strings under SNIPER_LIST_RECEIVE_PACKET_ID.
 */
package net.bralebex.spygame.network.payloads;

import java.util.List;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SniperListReceivePayload(List<String> sniperList) implements class_8710 {
	public static final class_8710.class_9154<SniperListReceivePayload> ID = new class_8710.class_9154<>(SpyGameNetworking.SNIPER_LIST_RECEIVE_PACKET_ID);
	/**
	 * Wraps the string codec field_48554 with method_56433(class_9135.method_56363()) to encode
	 * the whole list, the same wrapping used for the keys list in DisguiseListReceivePayload.
	 */
	public static final class_9139<class_9129, SniperListReceivePayload> CODEC = class_9139.method_56434(
			class_9135.field_48554.method_56433(class_9135.method_56363()), SniperListReceivePayload::sniperList, SniperListReceivePayload::new);
	
	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
