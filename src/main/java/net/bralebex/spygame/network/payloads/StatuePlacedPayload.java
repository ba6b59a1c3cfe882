/*
 * Carries three int coordinates, x, y and z, under STATUE_PLACED_PACKET_ID.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record StatuePlacedPayload(int x, int y, int z) implements class_8710 {
	public static final class_9154<StatuePlacedPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.STATUE_PLACED_PACKET_ID);

	/**
	 * All three pairs use field_49675, so the compiler cannot catch a reordered pair. For example,
	 * if the x and z pairs were swapped, a record (1, 2, 3) would be written as 3, 2, 1 and
	 * rebuilt as x=3, y=2, z=1.
	 */
	public static final class_9139<class_9129, StatuePlacedPayload> CODEC = class_9139.method_56436(
			class_9135.field_49675, StatuePlacedPayload::x, class_9135.field_49675, StatuePlacedPayload::y,
			class_9135.field_49675, StatuePlacedPayload::z,
			StatuePlacedPayload::new);
	
	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
