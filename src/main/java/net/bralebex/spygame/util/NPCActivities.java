/*
 * Lists the NPC activity kinds. Each has an index for the byte-buffer codec and a lowercase
 * identifier for the string codec, and both codecs are built the same way as the action enum's
 * codecs.
 */
package net.bralebex.spygame.util;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.function.IntFunction;

import net.minecraft.class_3542;
import net.minecraft.class_7995;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public enum NPCActivities implements class_3542 {
	TALK(0, "talk_activity"),
	STATUE(1, "statue_activity"),
	DRINK(2, "drink_activity"),
	BALCONY(3, "balcony_activity"),
	BOOK(4, "book_activity");

	public static final Codec<NPCActivities> CODEC = class_3542.method_53955(NPCActivities::values);
	/**
	 * Indices 0 to 4 follow declaration order. A new constant needs the next unused index so that
	 * each number decodes to one activity.
	 */
	public static final IntFunction<NPCActivities> ID_TO_VALUE = class_7995.method_47914(value -> value.index, NPCActivities.values(), class_7995.class_7996.field_41664);
	public static final class_9139<ByteBuf, NPCActivities> PACKET_CODEC = class_9135.method_56375(ID_TO_VALUE, value -> value.index);

	private final int index;
	private final String identifier;

	NPCActivities(int index, String identifier) {
		this.index = index;
		this.identifier = identifier;
	}

	@Override
	public String method_15434() {
		return this.identifier;
	}
}
