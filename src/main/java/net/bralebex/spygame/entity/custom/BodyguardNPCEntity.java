/*
 * Defines a GeckoLib-animated mob with fixed base attributes and a single goal. Its one controller
 * loops walk while the entity moves and idle otherwise. The data-tracker and NBT overrides only
 * call the parent, so the mob adds no saved or synced state of its own.
 */
package net.bralebex.spygame.entity.custom;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BodyguardNPCEntity extends class_1314 implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final RawAnimation IDLE_ANIM = RawAnimation.begin().then("idle", Animation.LoopType.LOOP);
    private final RawAnimation WALK_ANIM = RawAnimation.begin().then("walk", Animation.LoopType.LOOP);

    public BodyguardNPCEntity(class_1299<? extends BodyguardNPCEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Sets four base attribute values, 0.23, 10, 1 and 0, on top of the builder from
     * class_1308.method_26828.
     */
    public static class_5132.class_5133 createBodyguardAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23719, 0.23f)
                .method_26868(class_5134.field_23716, 10)
                .method_26868(class_5134.field_23724, 1)
                .method_26868(class_5134.field_23721, 0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
    }

    @Override
    protected void method_5959() {
        // Adds one goal at priority 1 and does not call the parent, so this override registers no
        // other goals.
        field_6201.method_6277(1, new class_1347(this));
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // One controller with no transition time; waitingController chooses its animation on each
        // frame.
        controllerRegistrar.add(new AnimationController(this, "waiting_controller", 0, this::waitingController));
    }

    /**
     * Both animations loop, so setAndContinue keeps whichever one matches the movement state:
     * moving gives walk, standing still gives idle.
     */
    protected PlayState waitingController(AnimationState<BodyguardNPCEntity> state) {
        if (state.isMoving()) {
            return state.setAndContinue(WALK_ANIM);
        }
        return state.setAndContinue(IDLE_ANIM);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public boolean method_5810() {
        return false;
    }
}
