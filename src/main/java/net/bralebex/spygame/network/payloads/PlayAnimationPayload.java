/*
 * Carries a controller name, an animation name and an int id under PLAY_ANIMATION_PACKET_ID.
 */
package net.bralebex.spygame.network.payloads;

import net.bralebex.spygame.network.SpyGameNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PlayAnimationPayload(String controllerName, String animName, int id) implements class_8710 {
	public static final class_9154<PlayAnimationPayload> ID = new class_8710.class_9154<>(SpyGameNetworking.PLAY_ANIMATION_PACKET_ID);
	/**
	 * controllerName and animName both use field_48554. Swapping their accessor pairs would still
	 * compile but would put each string in the other's slot, so keep the pair order matched to the
	 * constructor.
	 */
	public static final class_9139<class_9129, PlayAnimationPayload> CODEC = class_9139.method_56436(
			class_9135.field_48554, PlayAnimationPayload::controllerName, class_9135.field_48554, PlayAnimationPayload::animName,
			class_9135.field_49675, PlayAnimationPayload::id, PlayAnimationPayload::new);
	
	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
