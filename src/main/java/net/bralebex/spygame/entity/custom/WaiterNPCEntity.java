package net.bralebex.spygame.entity.custom;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.bralebex.spygame.brain.behavior.CheckIfPatronBusy;
import net.bralebex.spygame.brain.behavior.CheckIfPatronGone;
import net.bralebex.spygame.brain.behavior.CleanUpIfDrinkNotTaken;
import net.bralebex.spygame.brain.behavior.FinishCleaningUp;
import net.bralebex.spygame.brain.behavior.OfferBarDrink;
import net.bralebex.spygame.brain.behavior.OfferWaiterDrink;
import net.bralebex.spygame.brain.behavior.SetCounterWalkTarget;
import net.bralebex.spygame.brain.behavior.SetRandomNPCTarget;
import net.bralebex.spygame.brain.behavior.WalkAwayIfDrinkNotTaken;
import net.bralebex.spygame.brain.sensor.InRangeSensor;
import net.bralebex.spygame.brain.sensor.NearbyNPCEntitiesSensor;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_4095;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.SequentialBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Waiter NPC whose state lives in tracked data, so it is synced to clients, where the GeckoLib
 * controllers read it to pick animations. Its AI runs through a SmartBrainLib brain.
 */
public class WaiterNPCEntity extends class_1314 implements GeoEntity, SmartBrainOwner<WaiterNPCEntity> {
    // Entity Data Trackers
    private static final class_2940<Boolean> PRESENTING_DRINK = class_2945.method_12791(WaiterNPCEntity.class, class_2943.field_13323); // is presenting item
    private static final class_2940<Boolean> AT_COUNTER = class_2945.method_12791(WaiterNPCEntity.class, class_2943.field_13323); // is at counter
    private static final class_2940<Boolean> HAS_LIST = class_2945.method_12791(WaiterNPCEntity.class, class_2943.field_13323); // has list
    private static final class_2940<Boolean> DRINK_TAKEN = class_2945.method_12791(WaiterNPCEntity.class, class_2943.field_13323); // drink was taken
    private static final class_2940<Boolean> CLEANING_UP = class_2945.method_12791(WaiterNPCEntity.class, class_2943.field_13323); // is cleaning up
    // Entity X Location Data Trackers and Boolean
    private static final class_2940<Boolean> X_LOCKED = class_2945.method_12791(WaiterNPCEntity.class, class_2943.field_13323); // is X location locked
    /**
     * LOCKED_X and LOCKED_Z hold the position that method_5670 restores when the matching lock
     * flag is set.
     */
    private static final class_2940<Float> LOCKED_X = class_2945.method_12791(WaiterNPCEntity.class, class_2943.field_13320); // block x location
    // Entity Z Location Data Trackers and Boolean
    private static final class_2940<Boolean> Z_LOCKED = class_2945.method_12791(WaiterNPCEntity.class, class_2943.field_13323); // is Z location locked
    private static final class_2940<Float> LOCKED_Z = class_2945.method_12791(WaiterNPCEntity.class, class_2943.field_13320); //block z location
    // GeckoLib stuff
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private final RawAnimation IDLE_ANIM = RawAnimation.begin().then("idle", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation IDLE_NO_LIST_ANIM = RawAnimation.begin().then("idle_no_list", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation BAR_IDLE_ANIM = RawAnimation.begin().then("bar_idle", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WALK_ANIM = RawAnimation.begin().then("walk", Animation.LoopType.LOOP);
    private final RawAnimation WALK_NO_LIST_ANIM = RawAnimation.begin().then("walk_no_list", Animation.LoopType.LOOP);
    private final RawAnimation BAR_WALK_ANIM = RawAnimation.begin().then("bar_walk", Animation.LoopType.LOOP);
    private final RawAnimation PRESENT_DRINK_ANIM = RawAnimation.begin().then("present_drink", Animation.LoopType.HOLD_ON_LAST_FRAME);
    private final RawAnimation PRESENT_DRINK_NO_LIST_ANIM = RawAnimation.begin().then("present_drink_no_list", Animation.LoopType.HOLD_ON_LAST_FRAME);

    private final RawAnimation BAR_SERVE_BOTH_ANIM = RawAnimation.begin().then("bar_serve_both", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation BAR_SERVE_DRINK_ANIM = RawAnimation.begin().then("bar_serve_drink", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation BAR_WAIT_ANIM = RawAnimation.begin().then("bar_wait", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation BAR_WAIT_NO_LIST_ANIM = RawAnimation.begin().then("bar_wait_no_list", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation BAR_TAKE_BOTH_ANIM = RawAnimation.begin().then("bar_take_both", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation BAR_TAKE_LIST_ANIM = RawAnimation.begin().then("bar_take_list", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation BAR_TAKE_DRINK_ANIM = RawAnimation.begin().then("bar_take_drink", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation BAR_PATRON_TAKE_BOTH_ANIM = RawAnimation.begin().then("bar_patron_take_both", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation BAR_PATRON_TAKE_DRINK_ANIM = RawAnimation.begin().then("bar_patron_take_drink", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation BAR_PATRON_TAKE_DRINK_NO_LIST_ANIM = RawAnimation.begin().then("bar_patron_take_drink_no_list", Animation.LoopType.PLAY_ONCE);

    private final RawAnimation PURLOIN_LIST = RawAnimation.begin().then("purloin_list", Animation.LoopType.PLAY_ONCE);

    // Constructor
    public WaiterNPCEntity(class_1299<? extends WaiterNPCEntity> type, class_1937 world) {
        super(type, world);
        this.field_5985 = true;
    }

    // Entity Attributes for Waiters
    public static class_5132.class_5133 createWaiterAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23719, 0.23f)
                .method_26868(class_5134.field_23716, 10.0f)
                .method_26868(class_5134.field_23724, 1.0f)
                .method_26868(class_5134.field_23721, 0.0f);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(AT_COUNTER, false);
        builder.method_56912(PRESENTING_DRINK, false);
        // A waiter starts out holding its list, so the list variants of the animations are chosen
        // until setHasList(false).
        builder.method_56912(HAS_LIST, true);
        builder.method_56912(DRINK_TAKEN, false);
        builder.method_56912(CLEANING_UP, false);
        builder.method_56912(X_LOCKED, false);
        builder.method_56912(LOCKED_X, 0.0F);
        builder.method_56912(Z_LOCKED, false);
        builder.method_56912(LOCKED_Z, 0.0F);
    }

    /**
     * Left empty because behaviour comes from the SmartBrain tasks, not from vanilla goals.
     */
    @Override
    protected void method_5959() {}

    /**
     * Write the AtCounter, PresentingDrink, XLocked, LockedX, ZLocked, LockedZ to the NBT
     */
    @Override
    public void method_5652(class_2487 nbt) {
        // Only these fields are saved. HAS_LIST, DRINK_TAKEN and CLEANING_UP fall back to their
        // defaults (true, false, false) when the entity is reloaded.
        super.method_5652(nbt);
        nbt.method_10556("PresentingDrink", this.isPresenting());
        nbt.method_10556("AtCounter", this.atCounter());
        nbt.method_10556("XLocked", this.isXLocked());
        nbt.method_10548("LockedX", this.getLockedX());
        nbt.method_10556("ZLocked", this.isZLocked());
        nbt.method_10548("LockedZ", this.getLockedZ());
    }

    /**
     * Load the AtCounter, PresentingDrink, XLocked, LockedX, ZLocked, LockedZ from the NBT
     */
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Missing keys read as false and 0.0, so an entry without LockedX/LockedZ re-captures its
        // lock spot on the first tick.
        this.setPresenting(nbt.method_10577("PresentingDrink"));
        this.setAtCounter(nbt.method_10577("AtCounter"));
        this.setXLocked(nbt.method_10577("XLocked"));
        this.setLockedX(nbt.method_10583("LockedX"));
        this.setZLocked(nbt.method_10577("ZLocked"));
        this.setLockedZ(nbt.method_10583("LockedZ"));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Both controllers run at once. The waiting controller blends over 2 ticks, while the
        // serve controller switches instantly (0) so triggered serve and take animations start
        // without blending. Trigger names must match the strings passed by callers of triggerAnim.
        controllerRegistrar.add(
                new AnimationController<>(this, "waiting_controller", 2, this::waitingController),
                new AnimationController<>(this, "serve_controller", 0, this::barController)
                        .triggerableAnim("serve_both", BAR_SERVE_BOTH_ANIM)
                        .triggerableAnim("serve_drink", BAR_SERVE_DRINK_ANIM)
                        .triggerableAnim("take_both", BAR_TAKE_BOTH_ANIM)
                        .triggerableAnim("take_list", BAR_TAKE_LIST_ANIM)
                        .triggerableAnim("take_drink", BAR_TAKE_DRINK_ANIM)
                        .triggerableAnim("patron_take_both", BAR_PATRON_TAKE_BOTH_ANIM)
                        .triggerableAnim("patron_take_drink", BAR_PATRON_TAKE_DRINK_ANIM)
                        .triggerableAnim("patron_take_drink_no_list", BAR_PATRON_TAKE_DRINK_NO_LIST_ANIM)
                        .triggerableAnim("purloin_list", PURLOIN_LIST)
        );
    }

    /**
     * Animation controller for waiting while not at the bar. Controls idle, walking, and presenting drink animations
     * @param state The current AnimationState.
     */
    protected PlayState waitingController(AnimationState<WaiterNPCEntity> state) {
        // While at the counter this controller picks nothing and returns CONTINUE; the serve
        // controller drives that state.
        if (!state.getAnimatable().atCounter()) {
            if (state.getAnimatable().hasList()) {
                // Presenting is checked before moving, so a presenting waiter holds the present
                // pose even while walking. The bar controller checks these two in the opposite
                // order.
                if (state.getAnimatable().isPresenting()) {
                    return state.setAndContinue(PRESENT_DRINK_ANIM);
                }
                if (state.isMoving()) {
                    return state.setAndContinue(WALK_ANIM);
                }
                return state.setAndContinue(IDLE_ANIM);
            } else {
                if (state.getAnimatable().isPresenting()) {
                    return state.setAndContinue(PRESENT_DRINK_NO_LIST_ANIM);
                }
                if (state.isMoving()) {
                    return state.setAndContinue(WALK_NO_LIST_ANIM);
                }
                return state.setAndContinue(IDLE_NO_LIST_ANIM);
            }
        }

        return PlayState.CONTINUE;
    }

    /**
     * Animation controller for the bar. Controls the idle, walking, and wait animations while at the bar/counter.
     * @param state The current AnimationState.
     */
    protected PlayState barController(AnimationState<WaiterNPCEntity> state) {
        // Away from the counter this controller only plays animations started by triggerAnim with
        // the names registered below.
        if (state.getAnimatable().atCounter()) {
            if (state.isMoving()) {
                return state.setAndContinue(BAR_WALK_ANIM);
            }
            if (state.getAnimatable().isPresenting()) {
                if (state.getAnimatable().hasList()) {
                    return state.setAndContinue(BAR_WAIT_ANIM);
                } else {
                    return state.setAndContinue(BAR_WAIT_NO_LIST_ANIM);
                }
            } else {
                return state.setAndContinue(BAR_IDLE_ANIM);
            }
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    protected class_4095.class_5303<?> method_28306() {
        // SmartBrainProvider builds the brain from getSensors, getCoreTasks and getIdleTasks.
        return new SmartBrainProvider<>(this);
    }

    @Override
    protected void method_5958() {
        // Without this call the SmartBrain sensors and tasks never run.
        tickBrain(this);
    }

    @Override
    public List<? extends ExtendedSensor<? extends WaiterNPCEntity>> getSensors() {
        // Sensors are created anew for each brain, so each waiter keeps its own sensor state.
        return ObjectArrayList.of(
                new NearbyNPCEntitiesSensor(),
                new InRangeSensor()
        );
    }

    @Override
    public BrainActivityGroup<WaiterNPCEntity> getCoreTasks() {
        // Core tasks run alongside whichever idle task is active, so looking and walking toward a
        // set target continue during the sequences below.
        return BrainActivityGroup.coreTasks(
                new LookAtTarget(),
                new MoveToWalkTarget()
        );
    }

    @Override
    public BrainActivityGroup<WaiterNPCEntity> getIdleTasks() {
        // FirstApplicableBehaviour tries the counter target before a random NPC target. Each
        // SequentialBehaviour runs its steps in order, and an Idle.runFor holds that many ticks at
        // 20 per second: 50 is 2.5 s, 140 is 7 s and 100 is 5 s. Reordering the steps changes how
        // long a drink is offered before the waiter walks away or cleans up.
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<>(
                    new SetCounterWalkTarget<>(),
                    new SetRandomNPCTarget<>()
                ),
                new CheckIfPatronBusy<>(),
                new SequentialBehaviour<>(
                    new CheckIfPatronGone<>(),
                    new Idle<WaiterNPCEntity>().runFor(entity -> 50),
                    new FinishCleaningUp<WaiterNPCEntity>()
                ),
                new SequentialBehaviour<>(
                    new OfferWaiterDrink<>(),
                    new Idle<WaiterNPCEntity>().runFor(entity -> 140),
                    new WalkAwayIfDrinkNotTaken<WaiterNPCEntity>()
                ),
                new SequentialBehaviour<>(
                    new OfferBarDrink<>(),
                    new Idle<WaiterNPCEntity>().runFor(entity -> 100),
                    new CleanUpIfDrinkNotTaken<WaiterNPCEntity>(),
                    new Idle<>().runFor(entity -> 50),
                    new FinishCleaningUp<>()
                )
        );
    }

    /**
     * Keep the waiter at the x and z coordinates last set for the locks.
     * If no lock position has been stored yet, the current position is stored.
     */
    @Override
    public void method_5670() {
        // The position is captured as a float, so very large coordinates lose fractional precision
        // before being restored.
        super.method_5670();
        // Lock waiter to stay at specific coords if locked
        if (getLockedX() == 0.0 && getLockedZ() == 0.0) {
            // (0, 0) doubles as "nothing stored yet". A waiter whose intended lock spot is exactly
            // x = 0, z = 0 re-captures its current position every tick, and the locks are not
            // applied there.
            this.setLockedX((float)this.method_23317());
            this.setLockedZ((float)this.method_23321());
        } else {
            // Each axis is snapped on its own. The Z call below reads X after the X snap, so both
            // locks together pin the waiter to (LockedX, LockedZ) while Y stays free.
            if (isXLocked()) {
                this.method_23327(getLockedX(), this.method_23318(), this.method_23321());
            }
            if (isZLocked()) {
                this.method_23327(this.method_23317(), this.method_23318(), getLockedZ());
            }
        }
    }

    /**
     * Waiters cannot be pushed.
     */
    @Override
    public boolean method_5810() {
        // Together with the empty method_6087 below, this keeps collisions from moving a locked
        // waiter off its spot.
        return false;
    }

    /**
     * Waiters do not push other entities.
     */
    @Override
    protected void method_6087(class_1297 pEntity) {}

    /**
     * Waiters never jump.
     */
    @Override
    public void method_6043() {}

    /**
     * Sets the bool for whether the waiter is at the counter or not
     * @param value Bool, set true for counter, false for not
     */
    public void setAtCounter(boolean value) {
        this.method_5841().method_12778(AT_COUNTER, value);
    }

    /**
     * Returns whether or not the waiter is at the counter
     * @return Bool, true if at counter, otherwise false
     */
    public boolean atCounter() {
        return this.method_5841().method_12789(AT_COUNTER);
    }

    /**
     * Sets the bool for whether the waiter is presenting its drink or not
     * @param value Bool, set true for presenting, false for not
     */
    public void setPresenting(boolean value) {
        this.method_5841().method_12778(PRESENTING_DRINK, value);
    }

    /**
     * Returns whether or not the waiter is presenting its drink
     * @return Bool, true if presenting drink, otherwise false
     */
    public boolean isPresenting() {
        return this.method_5841().method_12789(PRESENTING_DRINK);
    }

    /**
     * Sets the bool for whether the waiter has its list or not
     * @param value Bool, set true for having list, false for not
     */
    public void setHasList(boolean value) {
        this.method_5841().method_12778(HAS_LIST, value);
    }

    /**
     * Returns whether or not the waiter has its list or not
     * @return Bool, true if has list, otherwise false
     */
    public boolean hasList() {
        return this.method_5841().method_12789(HAS_LIST);
    }

    /**
     * Sets the bool for whether a patron has taken the waiter's drink or not
     * @param value Bool, set true for drink taken, false for not
     */
    public void setDrinkTaken(boolean value) {
        this.method_5841().method_12778(DRINK_TAKEN, value);
    }

    /**
     * Returns whether or not the waiter's drink is taken or not
     * @return Bool, true if drink taken, otherwise false
     */
    public boolean drinkTaken() {
        return this.method_5841().method_12789(DRINK_TAKEN);
    }

    /**
     * Sets the bool for whether the waiter is cleaning up drinks or not
     * @param value Bool, set true for cleaning up, false for not
     */
    public void setCleaningUp(boolean value) {
        this.method_5841().method_12778(CLEANING_UP, value);
    }

    /**
     * Returns whether or not the waiter is cleaning up its drinks or not
     * @return Bool, true if cleaning up, otherwise false
     */
    public boolean isCleaningUp() {
        return this.method_5841().method_12789(CLEANING_UP);
    }

    /**
     * Sets the bool for whether the waiter's x location is locked or not
     * @param xState Bool, set true for locked, false for not
     */
    public void setXLocked(boolean xState) {
        this.method_5841().method_12778(X_LOCKED, xState);
    }

    /**
     * Returns whether or not the waiter's x location is fixed or not
     * @return Bool, true if state is locked, otherwise false
     */
    public boolean isXLocked() {
        return this.method_5841().method_12789(X_LOCKED);
    }

    /**
     * Sets the bool for whether the waiter's z location is locked or not
     * @param zState Bool, set true for locked, false for not
     */
    public void setZLocked(boolean zState) {
        this.method_5841().method_12778(Z_LOCKED, zState);
    }

    /**
     * Returns whether or not the waiter's z location is fixed or not
     * @return Bool, true if state is locked, otherwise false
     */
    public boolean isZLocked() {
        return this.method_5841().method_12789(Z_LOCKED);
    }

    /**
     * Sets the value of what LockedX is set to (the x the waiter will remain at if locked)
     * @param value Float value for x location to remain at
     */
    public void setLockedX(float value) {
        this.method_5841().method_12778(LOCKED_X, value);
    }

    /**
     * Returns the LockedX value (the x the waiter will remain at if locked)
     * @return returns the x location value
     */
    public float getLockedX() {
        return this.method_5841().method_12789(LOCKED_X);
    }

    /**
     * Sets the value of what LockedZ is set to (the z the waiter will remain at if locked)
     * @param value Float value for z location to remain at
     */
    public void setLockedZ(float value) {
        this.method_5841().method_12778(LOCKED_Z, value);
    }

    /**
     * Returns the LockedZ value (the z the waiter will remain at if locked)
     * @return Float value for z location to remain at
     */
    public float getLockedZ() { return this.method_5841().method_12789(LOCKED_Z); }

    /**
     * Find a position that the waiter can move to target to serve a patron drink
     * @param patron The target patron mob
     * @return position/location that waiter will serve drink to patron
     */
    public class_243 findTargetPos(class_1309 patron) {
        // Returns a point 1.5 blocks from the patron, opposite the way its yaw faces (yaw 0 faces
        // +Z). For example, yaw 0 gives sin 0 = 0 and cos 0 = 1, so the offset is x + 0 and z -
        // 1.5. Yaw 90 gives x + 1.5 and z unchanged.
        class_243 pos = patron.method_19538();
        // Java's % keeps the sign, so -450 becomes -90. sin and cos accept any range, so no
        // further normalisation is needed.
        float yawDegrees = patron.method_36454() % 360;
        // The cast assumes every class_1657 implements SpyGameEssentials; any that does not throws
        // ClassCastException here. When an NPC is attached, its field_6283 angle replaces the
        // player's own yaw.
        if (patron instanceof class_1657 && ((SpyGameEssentials) patron).getNpcEntity() != null) {
            yawDegrees = ((SpyGameEssentials) patron).getNpcEntity().field_6283 % 360;
        }

        // 0.017453292F converts degrees to radians
        double delta_x = (Math.sin(yawDegrees * 0.017453292F)) * 1.5D;
        double delta_z = (Math.cos(yawDegrees * 0.017453292F)) * 1.5D;

        // Y is taken unchanged from the patron, so the target sits at the patron's height.
        return new class_243(pos.method_10216() + delta_x, patron.method_23318(), pos.method_10215() - delta_z);
    }
}
