/*
 * Keeps spy-game state on every living entity through the SpyGameEssentials interface, using plain
 * fields with getters and setters. The other mixins here read and write this state during ticks
 * and rendering: timers, one-shot flags, a linked statue position, a lazily built NPC proxy and an
 * animation indicator entity. Casting any living entity, a player included, to SpyGameEssentials
 * works because this mixin adds the interface to the target class. The only logic beyond plain
 * storage is creating the NPC on first read and picking a random contact tick in doBananaBread.
 */
package net.bralebex.spygame.mixin;

import java.util.Random;

import net.bralebex.spygame.entity.ModEntities;
import net.bralebex.spygame.entity.custom.AnimationIndicatorEntity;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1309;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin implements SpyGameEssentials {
    private NPCEntity npcEntity;

    @Override
    public void setNpcEntity(NPCEntity npc) {
        this.npcEntity = npc;
    }

    /**
     * Builds the proxy on the first call, in the entity's own world. Later calls return that same
     * instance, so render-time changes to it carry over between frames.
     */
    @Override
    public NPCEntity getNpcEntity() {
        class_1309 livingEntity = (class_1309)(Object)this;

        if (this.npcEntity == null && livingEntity != null) {
            NPCEntity npc = new NPCEntity(
                    ModEntities.NPC_ENTITY,
                    livingEntity.method_37908()
            );

            npc.setHighlighted(false);
            npc.setLowlighted(false);
            // The new proxy starts as a spy with both highlight flags off.
            npc.setSpy(true);

            setNpcEntity(npc);
        }

        return this.npcEntity;
    }

    /**
     * PlayerEntityMixin.updateCleanUpTicks only counts while this is true, and clears it when the
     * 50-tick clean-up fires.
     */
    private boolean drinkOrdered = false;

    @Override
    public void setDrinkOrdered(boolean ordered) {
        this.drinkOrdered = ordered;
    }
    @Override
    public boolean isDrinkOrdered() {
        return this.drinkOrdered;
    }

    /**
     * Counts from 0 up to 50 during clean-up and is reset to 0 when the clean-up payload is sent.
     */
    private int cleanUpTicks;

    @Override
    public void setCleanUpTicks(int ticks) {
        this.cleanUpTicks = ticks;
    }
    @Override
    public int getCleanUpTicks() {
        return this.cleanUpTicks;
    }

    /**
     * PlayerEntityMixin.updateMoving flips this only on a change of state, so movement packets go
     * out once per start or stop. centerWithSpots also uses it to decide when to snap to a spot.
     */
    private boolean moving = false;

    @Override
    public void setMoving(boolean moving) {
        this.moving = moving;
    }
    @Override
    public boolean isMoving() {
        return this.moving;
    }

    private boolean addingTime = false;

    @Override
    public void setAddingTime(boolean adding) {
        this.addingTime = adding;
    }
    @Override
    public boolean isAddingTime() {
        return this.addingTime;
    }

    private boolean busyAnimating = false;

    @Override
    public void setBusyAnimating(boolean busy) {
        this.busyAnimating = busy;
    }
    @Override
    public boolean isBusyAnimating() {
        return this.busyAnimating;
    }

    /**
     * Starts at 70 until a caller stores a value.
     */
    private int fov = 70;

    @Override
    public void setOriginalFov(int fov) {
        this.fov = fov;
    }
    @Override
    public int getOriginalFov() {
        return this.fov;
    }

    /**
     * PlayerInventoryMixin sets this from the scroll direction while the player is a sniper.
     */
    private boolean zoomed = false;

    @Override
    public void setZoomed(boolean zoomed) {
        this.zoomed = zoomed;
    }
    @Override
    public boolean isZoomed() {
        return this.zoomed;
    }

    private boolean safetyEnabled = true;

    @Override
    public void setSafetyEnabled(boolean safety) {
        this.safetyEnabled = safety;
    }
    @Override
    public boolean isSafetyEnabled() {
        return this.safetyEnabled;
    }

    private boolean takenShot = false;

    @Override
    public void setTakenShot(boolean shot) {
        this.takenShot = shot;
    }
    @Override
    public boolean hasTakenShot() {
        return this.takenShot;
    }

    private boolean cancelled = false;

    @Override
    public void setActionCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
    @Override
    public boolean wasActionCancelled() {
        return this.cancelled;
    }

    /**
     * Stays set until PlayerEntityMixin.placeStatue sends its coordinates, then it is cleared.
     */
    private class_2338 statueBlock;

    @Override
    public void setConnectedStatuePos(class_2338 pos) {
        this.statueBlock = pos;
    }
    @Override
    public class_2338 getConnectedStatuePos() {
        return this.statueBlock;
    }
    @Override
    public void clearConnectedStatuePos() {
        this.statueBlock = null;
    }

    private boolean shouldBananaBread;
    private boolean contacting;
    /**
     * Starts at 0 and changes only when doBananaBread(true) rolls a new value.
     */
    private int contactTick = 0;
    /**
     * Counts up while the NPC is talking and goes back to 0 at 240.
     */
    private int talkingTicks;

    @Override
    public void setTalkingTicks(int ticks) {
        this.talkingTicks = ticks;
    }
    @Override
    public int getTalkingTicks() {
        return this.talkingTicks;
    }

    /**
     * Passing true picks a contact tick from 50 to 109 inclusive, for example 73.
     * updateTalkingTicks fires the contact and banana bread sends when the talking count reaches
     * that tick. Passing false clears the flag but keeps the old tick, which contact sends still
     * compare against.
     */
    @Override
    public void doBananaBread(boolean should) {
        this.shouldBananaBread = should;

        if (should) {
            Random rand = new Random();
            this.contactTick = rand.nextInt(50, 110);
        }
    }
    @Override
    public boolean shouldBananaBread() { return this.shouldBananaBread; }

    @Override
    public void setContacting(boolean should) {
        this.contacting = should;
    }
    @Override
    public boolean isContacting() { return this.contacting; }

    @Override
    public int getContactTick() {
        return this.contactTick;
    }

    /**
     * Set after centerWithSpots has run once for the current stop, and cleared when movement
     * starts again, so snapping happens once per stop.
     */
    private boolean positionAdjusted = false;

    @Override
    public void setPositionAdjusted(boolean adjusted) {
        this.positionAdjusted = adjusted;
    }
    @Override
    public boolean hasAdjustedPosition() {
        return this.positionAdjusted;
    }

    /**
     * PlayerEntityMixin decreases this by one each tick while it is above zero.
     */
    private int flirtCooldown = 0;

    @Override
    public void setFlirtCooldown(int ticks) {
        this.flirtCooldown = ticks;
    }
    @Override
    public int getFlirtCooldown() {
        return this.flirtCooldown;
    }

    /**
     * Created lazily by LivingEntityRendererMixin for the local player only, and polled each tick
     * by PlayerEntityMixin.tickAttachedIndicator.
     */
    private AnimationIndicatorEntity indicatorEntity;

    @Override
    public void setAnimationIndicatorEntity(AnimationIndicatorEntity indicator) {
        this.indicatorEntity = indicator;
    }
    @Override
    public AnimationIndicatorEntity getAnimationIndicatorEntity() {
        return this.indicatorEntity;
    }
}
