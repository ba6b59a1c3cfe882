/*
 * Carries only an int id under CONTACT_DOUBLE_PACKET_ID.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ContactDoublePayload(int id) implements class_8710 {
	public static final class_9154<ContactDoublePayload> ID = new class_8710.class_9154<>(SpyGameNetworking.CONTACT_DOUBLE_PACKET_ID);
	/**
	 * Encodes id with field_49675 and rebuilds through the constructor, the same shape as
	 * NPCShotPayload and BananaBreadPayload.
	 */
	public static final class_9139<class_9129, ContactDoublePayload> CODEC = class_9139.method_56434(class_9135.field_49675, ContactDoublePayload::id, ContactDoublePayload::new);
	
	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
