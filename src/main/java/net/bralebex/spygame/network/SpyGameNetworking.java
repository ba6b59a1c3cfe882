/*
 * Holds one static identifier constant per custom message type. Each is built once, when the class
 * initializes, by class_2960.method_60655 from the shared "spygame" first argument and a distinct
 * second string. Each payload record in the payloads package wraps one of these constants in its
 * own static ID, so the constant is the one place a message's name is set. Nothing here sends or
 * receives data; the class only supplies names that the records share.
 */
package net.bralebex.spygame.network;

import net.minecraft.class_2960;

/**
 * Has only static final fields and no methods, so all use goes through the constants themselves.
 */
public class SpyGameNetworking {
	/**
	 * Read by AddTimePayload.ID. Any payload's static ID that reads a constant here triggers this
	 * class's initialization first, so the constants already exist when the ID is built.
	 */
	public static final class_2960 ADD_TIME_PACKET_ID = class_2960.method_60655("spygame", "add_time");
	public static final class_2960 ALIGN_SPY_ROTATION_PACKET_ID = class_2960.method_60655("spygame", "align_spy_rotation");
	/**
	 * This constant and the one above differ only in the "_client" suffix. AlignSpyRotationPayload
	 * and AlignSpyRotationClientPayload carry identical fields, so these two strings are what keep
	 * the two message types apart.
	 */
	public static final class_2960 ALIGN_SPY_ROTATION_CLIENT_PACKET_ID = class_2960.method_60655("spygame", "align_spy_rotation_client");
	public static final class_2960 BANANA_BREAD_PACKET_ID = class_2960.method_60655("spygame", "banana_bread");
	public static final class_2960 CANCEL_STATUE_PACKET_ID = class_2960.method_60655("spygame", "cancel_statue");
	public static final class_2960 CANCEL_READING_PACKET_ID = class_2960.method_60655("spygame", "cancel_reading");
	public static final class_2960 CANCEL_TALKING_PACKET_ID = class_2960.method_60655("spygame", "cancel_talking");
	public static final class_2960 CANCEL_ORDER_PACKET_ID = class_2960.method_60655("spygame", "cancel_order");
	public static final class_2960 CANCEL_DRINK_PACKET_ID = class_2960.method_60655("spygame", "cancel_drink");
	public static final class_2960 CANCEL_CHECKING_PACKET_ID = class_2960.method_60655("spygame", "cancel_checking");
	public static final class_2960 CONTACT_DOUBLE_PACKET_ID = class_2960.method_60655("spygame", "contact_double");
	public static final class_2960 DISGUISE_LIST_RECEIVE_PACKET_ID = class_2960.method_60655("spygame", "disguise_list_receive");
	public static final class_2960 DISGUISE_UPDATE_PACKET_ID = class_2960.method_60655("spygame", "disguise_update");
	public static final class_2960 NPC_SHOT_PACKET_ID = class_2960.method_60655("spygame", "npc_shot");
	public static final class_2960 PLAY_ANIMATION_PACKET_ID = class_2960.method_60655("spygame", "play_animation");
	public static final class_2960 SET_BUSY_ANIMATING_PACKET_ID = class_2960.method_60655("spygame", "set_busy_animating");
	public static final class_2960 SNIPER_LIST_RECEIVE_PACKET_ID = class_2960.method_60655("spygame", "sniper_list_receive");
	public static final class_2960 SNIPER_UPDATE_PACKET_ID = class_2960.method_60655("spygame", "sniper_update");
	public static final class_2960 SPY_SHOT_PACKET_ID = class_2960.method_60655("spygame", "spy_shot");
	public static final class_2960 STATUE_PLACED_PACKET_ID = class_2960.method_60655("spygame", "statue_placed");
	public static final class_2960 STATUE_SWAP_PACKET_ID = class_2960.method_60655("spygame", "statue_swap");
	public static final class_2960 TOGGLE_FRUSTUM_CULLING_PACKET_ID = class_2960.method_60655("spygame", "toggle_frustum_culling");
	public static final class_2960 TOGGLE_GAME_PACKET_ID = class_2960.method_60655("spygame", "toggle_game");
	public static final class_2960 TOGGLE_GAME_ENDING_PACKET_ID = class_2960.method_60655("spygame", "toggle_game_ending");
	public static final class_2960 UPDATE_ACTIONS_PACKET_ID = class_2960.method_60655("spygame", "update_actions");
	public static final class_2960 UPDATE_FLIRT_COOLDOWN_PACKET_ID = class_2960.method_60655("spygame", "update_flirt_cooldown");
	public static final class_2960 UPDATE_HANDS_PACKET_ID = class_2960.method_60655("spygame", "update_hands");
	public static final class_2960 UPDATE_PERSPECTIVE_PACKET_ID = class_2960.method_60655("spygame", "update_perspective");
	public static final class_2960 UPDATE_SPY_MOVEMENT_PACKET_ID = class_2960.method_60655("spygame", "update_spy_movement");
	public static final class_2960 UPDATE_SPY_MOVEMENT_RENDERING_PACKET_ID = class_2960.method_60655("spygame", "update_spy_movement_rendering");
	/**
	 * Its second string ends in "_packet_id", unlike the other constants here, so anything that
	 * matches on the text must use it exactly as written.
	 */
	public static final class_2960 UPDATE_TALKING_PACKET_ID = class_2960.method_60655("spygame", "update_talking_packet_id");
	public static final class_2960 WAITER_CLEAN_UP_PACKET_ID = class_2960.method_60655("spygame", "waiter_clean_up");
	public static final class_2960 WAITER_POSITION_PACKET_ID = class_2960.method_60655("spygame", "waiter_position");
	public static final class_2960 WALLA_SOUND_PACKET_ID = class_2960.method_60655("spygame", "walla_sound");
}
