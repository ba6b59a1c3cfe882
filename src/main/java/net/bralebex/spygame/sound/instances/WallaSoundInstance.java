/*
 * Plays the walla sound as a repeating instance with no delay between loops. On every tick it
 * stops the sound when the game is not active or is ending, or when the player is neither
 * disguised nor a sniper.
 */
package net.bralebex.spygame.sound.instances;

import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.manager.GameTracker;
import net.bralebex.spygame.sound.ModSounds;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_1657;
import net.minecraft.class_3419;

public class WallaSoundInstance extends class_1101 {
	private final GameTracker gameTracker;
	private final class_1657 player;
	private final DisguiseManager disguiseManager;

	public WallaSoundInstance(class_1657 player, GameTracker gameTracker, DisguiseManager disguiseManager) {
		super(ModSounds.WALLA_EVENT, class_3419.field_15256, class_1113.method_43221());
		this.player = player;
		this.gameTracker = gameTracker;
		this.disguiseManager = disguiseManager;
		this.field_5440 = class_1113.class_1114.field_5478;
		this.field_5446 = true;
		this.field_5451 = 0;
	}

	@Override
	public void method_16896() {
		boolean shouldEndSound = false;

		if(!this.gameTracker.isGameActive() || this.gameTracker.isGameEnding()) {
			shouldEndSound = true;
		}

		// Both manager lookups are keyed by the value method_5820 returns for the player, not by
		// the player object itself.
		if(!this.disguiseManager.isDisguised(this.player.method_5820())
			&& !this.disguiseManager.isSniper(this.player.method_5820())) {
			shouldEndSound = true;
		}

		// Either check alone is enough to stop the sound, and both are evaluated on every tick.
		if(shouldEndSound) {
			this.method_24876();
		}
	}

	@Override
	public boolean method_4785() {
		return true;
	}
}
