/*
 * Enumerates the player actions, each with a numeric index, a display label and a lowercase
 * identifier. It offers three encodings: a string codec over the identifier returned by
 * method_15434, an index-to-constant lookup, and a byte-buffer codec that writes the index and
 * decodes it through that lookup.
 */
package net.bralebex.spygame.util;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.function.IntFunction;

import net.minecraft.class_3542;
import net.minecraft.class_7995;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public enum Actions implements class_3542 {
	GRAB_STATUE(0, "Pick Up Statue", "grab_statue"),
	PLACE_STATUE(1, "Place Statue", "place_statue"),
	SWAP_STATUE(2, "Swap And Place Statue", "swap_statue"),
	GRAB_BOOK(3, "Grab Book", "grab_book"),
	PLACE_BOOK(4, "Return Book", "place_book"),
	START_READING(5, "Start Reading Book", "start_reading"),
	STOP_READING(6, "Stop Reading Book", "stop_reading"),
	ORDER_DRINK(7, "Request Drink From Waiter", "order_drink"),
	DEMAND_DRINK(8, "Demand Drink From Waiter", "demand_drink"),
	TAKE_DRINK(9, "Take Drink From Waiter", "take_drink"),
	PURLOIN_LIST(10, "Purloin Guest List From Waiter", "purloin_list"),
	SIP_DRINK(11, "Take Sip Of Drink", "sip_drink"),
	GULP_DRINK(12, "Gulp Entire Drink", "gulp_drink"),
	START_TALKING(13, "Begin Talking", "start_talking"),
	INTERRUPT(14, "Interrupt Speaker", "interrupt_talking"),
	FAKE_CONTACT_DOUBLE(15, "Fake Contact Double Agent", "fake_contact"),
	CONTACT_DOUBLE(16, "Contact Double Agent", "contact_double"),
	BUG_AMBASSADOR(17, "Plant Bug On Ambassador", "bug_ambassador"),
	FLIRT_WITH_TARGET(18, "Flirt With Seduction Target", "flirt_target"),
	CHECK_WATCH(19, "Check Watch", "check_watch"),
	ADD_TIME(20, "Check Watch To Add Time", "add_time");

	public static final Codec<Actions> CODEC = class_3542.method_53955(Actions::values);
	/**
	 * Looks constants up by index, which here equals the ordinal, from 0 to 20. Each index must
	 * belong to exactly one constant for decoding to be unambiguous.
	 */
	public static final IntFunction<Actions> ID_TO_VALUE = class_7995.method_47914(value -> value.index, Actions.values(), class_7995.class_7996.field_41664);
	/**
	 * Writes value.index and reads it back through ID_TO_VALUE, so 7 decodes to ORDER_DRINK.
	 * Renumbering a constant changes what its encoded number means.
	 */
	public static final class_9139<ByteBuf, Actions> PACKET_CODEC = class_9135.method_56375(ID_TO_VALUE, value -> value.index);

	private final int index;
	private final String name;
	private final String identifier;
	Actions(int index, String name, String identifier) {
		this.index = index;
		this.name = name;
		this.identifier = identifier;
	}

	@Override
	public String method_15434() {
		return this.identifier;
	}

	/**
	 * Returns the display label, such as "Pick Up Statue", while the inherited name() still
	 * returns the constant name GRAB_STATUE.
	 */
	public String getName() {
		return this.name;
	}
}
