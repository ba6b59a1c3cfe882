/*
 * Declares the mod's sound identifiers in the "spygame" namespace, builds one sound event from
 * each, and registers each event under the identifier it was built from. The identifier fields are
 * set first in class-load order so the event fields can read them. registerModSounds then performs
 * the eleven registrations, one per identifier and event pair.
 */
package net.bralebex.spygame.sound;

import net.bralebex.spygame.SpyGame;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {
	/**
	 * Identifier made from the namespace and a lowercase path. The same value is both the event's
	 * own id and its registry key, so the two cannot disagree.
	 */
	public static class_2960 BANANA_BREAD = class_2960.method_60655("spygame", "bananabread");
	public static class_2960 BUTTON_CLICK = class_2960.method_60655("spygame", "buttonclick");
	public static class_2960 BUTTON_CLICK_2 = class_2960.method_60655("spygame", "buttonclick2");
	public static class_2960 CHARACTER_SELECT = class_2960.method_60655("spygame", "characterselect");
	public static class_2960 CLANK = class_2960.method_60655("spygame", "clank");
	public static class_2960 COUGH = class_2960.method_60655("spygame", "cough");
	public static class_2960 PURLOIN_CRASH = class_2960.method_60655("spygame", "purloincrash");
	public static class_2960 SNIPER_SHOT_SCREAM = class_2960.method_60655("spygame", "snipershotscream");
	public static class_2960 START_COUNTDOWN = class_2960.method_60655("spygame", "startcountdown");
	public static class_2960 TIMER_BEEP = class_2960.method_60655("spygame", "timerbeep");
	public static class_2960 WALLA = class_2960.method_60655("spygame", "walla");

	/**
	 * Static initialisers run in text order, so these fields see the identifiers above already
	 * set. Placing this block above them would be rejected as an illegal forward reference.
	 */
	public static class_3414 BANANA_BREAD_EVENT = class_3414.method_47908(BANANA_BREAD);
	public static class_3414 BUTTON_CLICK_EVENT = class_3414.method_47908(BUTTON_CLICK);
	public static class_3414 BUTTON_CLICK_2_EVENT = class_3414.method_47908(BUTTON_CLICK_2);
	public static class_3414 CHARACTER_SELECT_EVENT = class_3414.method_47908(CHARACTER_SELECT);
	public static class_3414 CLANK_EVENT = class_3414.method_47908(CLANK);
	public static class_3414 COUGH_EVENT = class_3414.method_47908(COUGH);
	public static class_3414 PURLOIN_CRASH_EVENT = class_3414.method_47908(PURLOIN_CRASH);
	public static class_3414 SNIPER_SHOT_SCREAM_EVENT = class_3414.method_47908(SNIPER_SHOT_SCREAM);
	public static class_3414 START_COUNTDOWN_EVENT = class_3414.method_47908(START_COUNTDOWN);
	public static class_3414 TIMER_BEEP_EVENT = class_3414.method_47908(TIMER_BEEP);
	public static class_3414 WALLA_EVENT = class_3414.method_47908(WALLA);

	/**
	 * Registers the eleven events into the game's sound-event registry. A new sound needs an
	 * identifier field, an event field and a matching line here, or the event exists but is never
	 * registered.
	 */
	public static void registerModSounds() {
		SpyGame.LOGGER.info("Registering ModSounds for spygame");

		// Key and value come from the same pair of fields, so each event is registered under
		// exactly the id it carries.
		class_2378.method_10230(class_7923.field_41172, BANANA_BREAD, BANANA_BREAD_EVENT);
		class_2378.method_10230(class_7923.field_41172, BUTTON_CLICK, BUTTON_CLICK_EVENT);
		class_2378.method_10230(class_7923.field_41172, BUTTON_CLICK_2, BUTTON_CLICK_2_EVENT);
		class_2378.method_10230(class_7923.field_41172, CHARACTER_SELECT, CHARACTER_SELECT_EVENT);
		class_2378.method_10230(class_7923.field_41172, CLANK, CLANK_EVENT);
		class_2378.method_10230(class_7923.field_41172, COUGH, COUGH_EVENT);
		class_2378.method_10230(class_7923.field_41172, PURLOIN_CRASH, PURLOIN_CRASH_EVENT);
		class_2378.method_10230(class_7923.field_41172, SNIPER_SHOT_SCREAM, SNIPER_SHOT_SCREAM_EVENT);
		class_2378.method_10230(class_7923.field_41172, START_COUNTDOWN, START_COUNTDOWN_EVENT);
		class_2378.method_10230(class_7923.field_41172, TIMER_BEEP, TIMER_BEEP_EVENT);
		class_2378.method_10230(class_7923.field_41172, WALLA, WALLA_EVENT);
	}
}
