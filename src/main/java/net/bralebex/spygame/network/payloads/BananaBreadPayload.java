/*
 * Carries only an int id under BANANA_BREAD_PACKET_ID.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record BananaBreadPayload(int id) implements class_8710 {
	public static final class_9154<BananaBreadPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.BANANA_BREAD_PACKET_ID);
	/**
	 * As in the other single-int payloads, the codec is one field_49675 entry paired with the id
	 * accessor, followed by the constructor.
	 */
	public static final class_9139<class_9129, BananaBreadPayload> CODEC = class_9139.method_56434(class_9135.field_49675, BananaBreadPayload::id, BananaBreadPayload::new);
	
	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
