/*
 * Carries a single int named time, tagged with ADD_TIME_PACKET_ID through its static ID.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record AddTimePayload(int time) implements class_8710 {
	public static final class_8710.class_9154<AddTimePayload> ID = new class_8710.class_9154<>(SpyGameNetworking.ADD_TIME_PACKET_ID);
	/**
	 * Encodes and decodes only the time field with field_49675 and rebuilds the record through its
	 * constructor. The same field_49675 codec serves every int field in these payloads.
	 */
	public static final class_9139<class_9129, AddTimePayload> CODEC = class_9139.method_56434(class_9135.field_49675, AddTimePayload::time, AddTimePayload::new);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
