/*
 * Declares accessor pairs for game state held by an implementing type. The state covers linked
 * entities, a linked statue position, tick counts, a field-of-view value, and boolean flags for
 * actions, zoom, safety and shots.
 */
package net.bralebex.spygame.util;

import net.bralebex.spygame.entity.custom.AnimationIndicatorEntity;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.minecraft.class_2338;

public interface SpyGameEssentials {
	void setNpcEntity(NPCEntity npc);
	NPCEntity getNpcEntity();

	void setConnectedStatuePos(class_2338 pos);
	class_2338 getConnectedStatuePos();
	void clearConnectedStatuePos();

	void setAnimationIndicatorEntity(AnimationIndicatorEntity indicatorEntity);
	AnimationIndicatorEntity getAnimationIndicatorEntity();

	void setTalkingTicks(int ticks);
	int getTalkingTicks();

	/**
	 * doBananaBread is the setter for the flag that shouldBananaBread reads, even though the pair
	 * does not follow the set and get naming.
	 */
	void doBananaBread(boolean should);
	boolean shouldBananaBread();

	void setContacting(boolean should);
	boolean isContacting();
	/**
	 * No setter for this value is declared here, so only the implementing type decides it.
	 */
	int getContactTick();

	void setPositionAdjusted(boolean adjusted);
	boolean hasAdjustedPosition();

	void setDrinkOrdered(boolean ordered);
	boolean isDrinkOrdered();

	void setCleanUpTicks(int ticks);
	int getCleanUpTicks();

	void setFlirtCooldown(int cooldown);
	int getFlirtCooldown();

	void setMoving(boolean moving);
	boolean isMoving();

	void setAddingTime(boolean add);
	boolean isAddingTime();

	void setBusyAnimating(boolean busy);
	boolean isBusyAnimating();

	void setOriginalFov(int fov);
	int getOriginalFov();

	void setZoomed(boolean zoom);
	boolean isZoomed();

	void setSafetyEnabled(boolean safety);
	boolean isSafetyEnabled();

	void setTakenShot(boolean shot);
	boolean hasTakenShot();

	void setActionCancelled(boolean cancelled);
	boolean wasActionCancelled();
}
