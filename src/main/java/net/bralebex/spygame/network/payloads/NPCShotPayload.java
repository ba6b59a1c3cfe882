/*
 * Carries only an int id under NPC_SHOT_PACKET_ID.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record NPCShotPayload(int id) implements class_8710 {
	public static final class_9154<NPCShotPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.NPC_SHOT_PACKET_ID);
	/**
	 * Uses a single field_49675 entry; unlike SpyShotPayload, it sends no animation name alongside
	 * the id.
	 */
	public static final class_9139<class_9129, NPCShotPayload> CODEC = class_9139.method_56434(class_9135.field_49675, NPCShotPayload::id, NPCShotPayload::new);
	
	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
