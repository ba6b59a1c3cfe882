/*
 * Drives a GeckoLib indicator that has one controller with two one-shot animations, fill and
 * empty, and reports its state to the server over client play networking. Triggering fill sends a
 * busy flag of true and triggering empty sends false; both start a three-tick countdown. On every
 * frame the controller falls back to empty. When a finished animation is anything other than
 * empty, it clears busy, restarts the countdown and may send an AddTimePayload for the local
 * player. startDelay and tickDelay share the two delay fields.
 */
package net.bralebex.spygame.entity.custom;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.bralebex.spygame.network.payloads.AddTimePayload;
import net.bralebex.spygame.network.payloads.SetBusyAnimatingPayload;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AnimationIndicatorEntity extends class_1297 implements GeoEntity {
    /**
     * Ticks left in the countdown. startDelay sets it to 3, and tickDelay lowers it by one per
     * call while delayUpdateActive is true.
     */
    private float delayUpdateTicks = 0;
    private boolean delayUpdateActive = false;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final RawAnimation EMPTY_ANIM = RawAnimation.begin().then("empty", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation FILL_ANIM = RawAnimation.begin().then("fill", Animation.LoopType.PLAY_ONCE);

    public AnimationIndicatorEntity(class_1299<? extends AnimationIndicatorEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * No tracked data is registered, and the two NBT overrides below neither read nor write
     * anything, so none of this entity's state is saved.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {}

    @Override
    public void method_5652(class_2487 nbt) {}

    @Override
    public void method_5749(class_2487 nbt) {}

    /**
     * Plays the animation through GeckoLib first, then acts on the two known names: fill sends
     * busy true and empty sends busy false, and each starts a fresh countdown. Any other name only
     * plays.
     */
    @Override
    public void triggerAnim(@Nullable String controllerName, String animName) {
        GeoEntity.super.triggerAnim(controllerName, animName);
        if (animName.equals("empty")) {
            ClientPlayNetworking.send(new SetBusyAnimatingPayload(false, 0));
            startDelay();
        }
        else if (animName.equals("fill")) {
            ClientPlayNetworking.send(new SetBusyAnimatingPayload(true, 0));
            startDelay();
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // The names fill and empty here must match those checked in triggerAnim and used by
        // tryTriggerFillAnimation. A transition time of 0 switches animations without blending.
        controllerRegistrar.add(new AnimationController(this, "controller", 0, this::animationController)
                .triggerableAnim("empty", EMPTY_ANIM).triggerableAnim("fill", FILL_ANIM));
    }

    /**
     * When an animation other than EMPTY_ANIM ends, busy is cleared and the delay restarts. A
     * finished EMPTY_ANIM stays the current animation and sends nothing. Falls back to EMPTY_ANIM
     * either way.
     */
    protected PlayState animationController(AnimationState<AnimationIndicatorEntity> state) {
        if (state.getController().hasAnimationFinished() && !state.isCurrentAnimation(EMPTY_ANIM)) {
            ClientPlayNetworking.send(new SetBusyAnimatingPayload(false, 0));
            startDelay();
            // The local client player can be null, so it is checked before the casts to
            // SpyGameEssentials.
            class_746 player = class_310.method_1551().field_1724;
            if (player != null && ((SpyGameEssentials) player).isAddingTime() && !((SpyGameEssentials) player).wasActionCancelled()) {
                // Clearing the adding flag right after sending means the time request goes out
                // once per fill. A cancelled action sends nothing.
                ClientPlayNetworking.send(new AddTimePayload(900));
                ((SpyGameEssentials) player).setAddingTime(false);
            }
        }

        return state.setAndContinue(EMPTY_ANIM);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Example: an animationLength of 2 sets the controller speed to 1/2 = 0.5, so fill plays at
     * half speed. The speed is set before the trigger so that this run uses it.
     */
    public void tryTriggerFillAnimation(float animationLength) {
        // scale playback so the fill animation lasts animationLength
        cache.getManagerForId(method_5628()).getAnimationControllers().get("controller").setAnimationSpeed(1/animationLength);
        this.triggerAnim("controller", "fill");
    }

    /**
     * Restarts the countdown at 3 even when one is already running, which pushes its end back.
     */
    public void startDelay() {
        delayUpdateTicks = 3;
        delayUpdateActive = true;
    }

    /**
     * Meant to be called once per tick. After startDelay it returns false, false, then true as the
     * count goes from 3 to 2, 1 and 0, and false again until the next startDelay.
     */
    public boolean tickDelay() {
        if (delayUpdateActive) {
            delayUpdateTicks--;
            if (delayUpdateTicks == 0) {
                delayUpdateActive = false;
                return true;
            }
        }
        return false;
    }
}
