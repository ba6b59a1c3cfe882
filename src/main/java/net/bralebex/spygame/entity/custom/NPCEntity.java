/*
 * Defines an NPC that SmartBrainLib drives through the idle sequences in getIdleTasks, that
 * GeckoLib animates from tracked flags, and that sends hand, talking and animation changes to
 * players over Fabric networking. Behaviours and sensors change the tracked flags and brain
 * memories, and the GeckoLib controller callbacks read those flags to choose looping clips;
 * one-shot clips are started by name through triggerAnim. Two update paths keep movement in line:
 * method_5773 steers a stalled NPC back toward its TARGET_POS memory and, for NPCs with a role
 * flag, tracks whether a disguised player is close. method_5670 pins a stationary NPC to its spot
 * or places it on a conversation-circle ring. Identity 19 switches every animation choice to the
 * wheelchair set, and only identity, the role flags and the shot flag are saved.
 */
package net.bralebex.spygame.entity.custom;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.awt.Color;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.brain.behavior.AttemptOtherCircleAction;
import net.bralebex.spygame.brain.behavior.AttemptRandomBalconyAction;
import net.bralebex.spygame.brain.behavior.AttemptReplaceBook;
import net.bralebex.spygame.brain.behavior.AttemptTalking;
import net.bralebex.spygame.brain.behavior.ChanceClearNPCActivity;
import net.bralebex.spygame.brain.behavior.CheckIfAtBarSpot;
import net.bralebex.spygame.brain.behavior.CheckIfAtBookSpot;
import net.bralebex.spygame.brain.behavior.CheckIfAtCircleSpot;
import net.bralebex.spygame.brain.behavior.CheckIfAtStatueSpot;
import net.bralebex.spygame.brain.behavior.CheckIfAtViewSpot;
import net.bralebex.spygame.brain.behavior.CheckIfNotAtBarSpot;
import net.bralebex.spygame.brain.behavior.CheckIfOfferedDrink;
import net.bralebex.spygame.brain.behavior.CheckIfTalking;
import net.bralebex.spygame.brain.behavior.ClearActivityIfFull;
import net.bralebex.spygame.brain.behavior.ClearNPCActivity;
import net.bralebex.spygame.brain.behavior.ClearStatueMemory;
import net.bralebex.spygame.brain.behavior.GrabBookAndRead;
import net.bralebex.spygame.brain.behavior.GrabDrink;
import net.bralebex.spygame.brain.behavior.GrabStatue;
import net.bralebex.spygame.brain.behavior.OrderDrink;
import net.bralebex.spygame.brain.behavior.PlaceStatue;
import net.bralebex.spygame.brain.behavior.SetNewNPCActivity;
import net.bralebex.spygame.brain.behavior.StopIfReadingBook;
import net.bralebex.spygame.brain.behavior.StopTalking;
import net.bralebex.spygame.brain.behavior.TellWaiterToFinishCleaningUp;
import net.bralebex.spygame.brain.sensor.NearbyNPCSpotsSensor;
import net.bralebex.spygame.brain.sensor.NearestWaiterNPCSensor;
import net.bralebex.spygame.brain.sensor.WaiterInRangeSensor;
import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.network.events.UpdateActionsCallback;
import net.bralebex.spygame.network.payloads.PlayAnimationPayload;
import net.bralebex.spygame.network.payloads.UpdateHandsPayload;
import net.bralebex.spygame.network.payloads.UpdateTalkingPayload;
import net.bralebex.spygame.util.NPCActivities;
import net.bralebex.spygame.util.NPCIdentity;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1266;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1315;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_4095;
import net.minecraft.class_4115;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.SequentialBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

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

public class NPCEntity extends class_1314 implements GeoEntity, SmartBrainOwner<NPCEntity>, class_4115 {
    /**
     * Identity chooses the NPC's look and idle variant through NPCIdentity. It starts at 20 in
     * method_5693, is set to a random 1–20 in method_5943 and is clamped to 1–20 in method_5749.
     * The animation controllers compare it with 19 to switch to the wheelchair clips.
     */
    private static final class_2940<Integer> IDENTITY = class_2945.method_12791(NPCEntity.class, class_2943.field_13327);
    /**
     * Slim is never chosen on its own. Both method_5943 and method_5749 recompute it from
     * NPCIdentity for the current identity, so the saved Slim key is written but never read back.
     */
    private static final class_2940<Boolean> SLIM = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);

    /**
     * The animation controllers read this in place of GeckoLib's own movement test whenever SPY is
     * true. shouldAnimateMoving forces it to read false once SHOT is set.
     */
    private static final class_2940<Boolean> SHOULD_ANIMATE_MOVING = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    /**
     * When true, idleController, walkController, bookController and drinkController take movement
     * from SHOULD_ANIMATE_MOVING instead of AnimationState.isMoving().
     */
    private static final class_2940<Boolean> SPY = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    /**
     * AMBASSADOR, SEDUCTION_TARGET and DOUBLE_AGENT are saved and loaded. Any one of them turns on
     * the disguised-player proximity tracking in method_5773.
     */
    private static final class_2940<Boolean> AMBASSADOR = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> SEDUCTION_TARGET = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    /**
     * Integer progress, capped at 100 by setSeductionProgress. It is not written to NBT, so after
     * a load it starts again from the default of 0.
     */
    private static final class_2940<Integer> SEDUCTION_PROG = class_2945.method_12791(NPCEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> DOUBLE_AGENT = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    /**
     * HOLDING_STATUE, HOLDING_BOOK, HOLDING_DRINK and READING_BOOK drive the statue, book and
     * drink controllers. handsEmpty is true only when all three HOLDING flags are false.
     */
    private static final class_2940<Boolean> HOLDING_STATUE = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    /**
     * Statue kind. statueController maps 1, 2 and 3 to the block, crystal and villager inspect
     * loops, and any other value, including the default 0, plays no inspect loop.
     */
    private static final class_2940<Integer> STATUE_TYPE = class_2945.method_12791(NPCEntity.class, class_2943.field_13327);
    /**
     * Written by setPlacedStatue and read by justPlacedStatue; nothing else in this class touches
     * it.
     */
    private static final class_2940<Boolean> PLACED_STATUE = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> HOLDING_DRINK = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    /**
     * Sip counter. incrementSips adds one to the current value and resetSips sets it back to 0.
     */
    private static final class_2940<Integer> SIPS_TAKEN = class_2945.method_12791(NPCEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> HOLDING_BOOK = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    /**
     * Marks arrival at the current target. While it is false, continueWalkingToSpot keeps issuing
     * the walk target again. It becomes true when that method finds the NPC within 0.25 on x and
     * z, or when method_5670 places the NPC on a circle.
     */
    private static final class_2940<Boolean> REACHED_SPOT = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> READING_BOOK = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    /**
     * Set once method_5670 has placed the NPC on a conversation-circle ring; while it is true,
     * that placement is skipped.
     */
    private static final class_2940<Boolean> IN_CIRCLE = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> TALKING = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    /**
     * method_5773 keeps this equal to the result of notMoving(), but only for ambassador,
     * seduction-target and double-agent NPCs. For other NPCs it leaves this flag alone.
     */
    private static final class_2940<Boolean> MOVING = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    /**
     * Turned on when a disguised player is inside the range of the NPC's remembered spot while
     * MOVING is false. Turned off when MOVING is true and a disguised player is more than 1 block
     * away. method_5773 fires UpdateActionsCallback after either change.
     */
    private static final class_2940<Boolean> IN_RANGE_OF_SPY = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    /**
     * When true, method_5851 returns true on a sniper's client before any check of the field_1692
     * entity.
     */
    private static final class_2940<Boolean> HIGHLIGHTED = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> LOWLIGHTED = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);
    /**
     * Once this is set, shouldAnimateMoving answers false, continueWalkingToSpot stops steering,
     * and the method_5851 check of the field_1692 entity is skipped. setShot(true) also clears the
     * spot, activity, target-position and walk-target memories.
     */
    private static final class_2940<Boolean> SHOT = class_2945.method_12791(NPCEntity.class, class_2943.field_13323);

    /**
     * Per-entity GeckoLib state. getAnimatableInstanceCache returns it, and triggerAnim looks up
     * this entity's manager in it by the method_5628 id.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    //anims
    private final RawAnimation IDLE_1_ANIM = RawAnimation.begin().then("idle_1", Animation.LoopType.LOOP);
    /**
     * Each NPC plays only one of IDLE_1, IDLE_2 and IDLE_3. idleController reads getIdle() from
     * NPCIdentity, uses 1 and 2 directly, and falls back to IDLE_3 for any other value.
     */
    private final RawAnimation IDLE_2_ANIM = RawAnimation.begin().then("idle_2", Animation.LoopType.LOOP);
    private final RawAnimation IDLE_3_ANIM = RawAnimation.begin().then("idle_3", Animation.LoopType.LOOP);
    private final RawAnimation WALK_ANIM = RawAnimation.begin().then("walk", Animation.LoopType.LOOP);
    /**
     * PLAY_ONCE clips only start by name, through the triggerable entries in registerControllers.
     * LOOP clips are chosen by the controller callbacks each time GeckoLib asks them.
     */
    private final RawAnimation BUG_LEFT_ANIM = RawAnimation.begin().then("bug_left", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation BUG_RIGHT_ANIM = RawAnimation.begin().then("bug_right", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation INSPECT_BLOCK_STATUE_ANIM = RawAnimation.begin().then("inspect_block_statue", Animation.LoopType.LOOP);
    private final RawAnimation INSPECT_CRYSTAL_STATUE_ANIM = RawAnimation.begin().then("inspect_crystal_statue", Animation.LoopType.LOOP);
    private final RawAnimation INSPECT_VILLAGER_STATUE_ANIM = RawAnimation.begin().then("inspect_villager_statue", Animation.LoopType.LOOP);
    private final RawAnimation GRAB_BLOCK_STATUE_ANIM = RawAnimation.begin().then("grab_block_statue", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation GRAB_CRYSTAL_STATUE_ANIM = RawAnimation.begin().then("grab_crystal_statue", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation GRAB_VILLAGER_STATUE_ANIM = RawAnimation.begin().then("grab_villager_statue", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation PLACE_BLOCK_STATUE_ANIM = RawAnimation.begin().then("place_block_statue", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation PLACE_CRYSTAL_STATUE_ANIM = RawAnimation.begin().then("place_crystal_statue", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation PLACE_VILLAGER_STATUE_ANIM = RawAnimation.begin().then("place_villager_statue", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation SWAP_BLOCK_TO_VILLAGER_ANIM = RawAnimation.begin().then("swap_block_to_villager", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation SWAP_BLOCK_TO_CRYSTAL_ANIM = RawAnimation.begin().then("swap_block_to_crystal", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation SWAP_VILLAGER_TO_BLOCK_ANIM = RawAnimation.begin().then("swap_villager_to_block", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation SWAP_VILLAGER_TO_CRYSTAL_ANIM = RawAnimation.begin().then("swap_villager_to_crystal", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation SWAP_CRYSTAL_TO_BLOCK_ANIM = RawAnimation.begin().then("swap_crystal_to_block", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation SWAP_CRYSTAL_TO_VILLAGER_ANIM = RawAnimation.begin().then("swap_crystal_to_villager", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation CHECK_WATCH_ANIM = RawAnimation.begin().then("check_watch", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation GRAB_BOOK_ANIM = RawAnimation.begin().then("grab_book", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation PLACE_BOOK_ANIM = RawAnimation.begin().then("place_book", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation READ_BOOK_ANIM = RawAnimation.begin().then("read_book", Animation.LoopType.LOOP);
    private final RawAnimation WALK_BOOK_ANIM = RawAnimation.begin().then("walk_book", Animation.LoopType.LOOP);
    private final RawAnimation IDLE_BOOK_ANIM = RawAnimation.begin().then("idle_book", Animation.LoopType.LOOP);
    /**
     * One clip registered under several trigger names: drop_statue, stop_checking, drop_book,
     * stop_drink, stop_talking and revive. Each controller can therefore be sent the same clip
     * under its own name.
     */
    private final RawAnimation CANCEL_ANIM = RawAnimation.begin().then("cancel", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation GRAB_DRINK_ANIM = RawAnimation.begin().then("grab_drink", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation BAR_GRAB_DRINK_ANIM = RawAnimation.begin().then("bar_grab_drink", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WALK_DRINK_ANIM = RawAnimation.begin().then("walk_drink", Animation.LoopType.LOOP);
    private final RawAnimation IDLE_DRINK_ANIM = RawAnimation.begin().then("idle_drink", Animation.LoopType.LOOP);
    private final RawAnimation SIP_DRINK_ANIM = RawAnimation.begin().then("sip_drink", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation ORDER_DRINK_ANIM = RawAnimation.begin().then("order_drink", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation TALK_ANIM = RawAnimation.begin().then("talk", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation TALK_BOOK_ANIM = RawAnimation.begin().then("talk_book", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation TALK_DRINK_ANIM = RawAnimation.begin().then("talk_drink", Animation.LoopType.PLAY_ONCE);
    /**
     * HOLD_ON_LAST_FRAME leaves the surprise and fall poses frozen on their last frame.
     * deathController never sets a clip itself, so the pose remains until another trigger, such as
     * revive, reaches that controller.
     */
    private final RawAnimation SURPRISE_1_ANIM = RawAnimation.begin().then("surprise_1", Animation.LoopType.HOLD_ON_LAST_FRAME);
    private final RawAnimation SURPRISE_2_ANIM = RawAnimation.begin().then("surprise_2", Animation.LoopType.HOLD_ON_LAST_FRAME);
    private final RawAnimation FALL_FORWARD_ANIM = RawAnimation.begin().then("fall_forward", Animation.LoopType.HOLD_ON_LAST_FRAME);
    private final RawAnimation FALL_BACKWARDS_ANIM = RawAnimation.begin().then("fall_backwards", Animation.LoopType.HOLD_ON_LAST_FRAME);

    //wheelchair anims
    private final RawAnimation WHEELCHAIR_IDLE_ANIM = RawAnimation.begin().then("wheelchair_idle", Animation.LoopType.LOOP);
    /**
     * Wheelchair counterparts, used whenever getIdentity() is 19. The controller callbacks and
     * registerControllers pair each one with the standing clip for the same action.
     */
    private final RawAnimation ROLL_ANIM = RawAnimation.begin().then("roll", Animation.LoopType.LOOP);
    private final RawAnimation WHEELCHAIR_BUG_LEFT_ANIM = RawAnimation.begin().then("wheelchair_bug_left", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_BUG_RIGHT_ANIM = RawAnimation.begin().then("wheelchair_bug_right", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_CHECK_WATCH_ANIM = RawAnimation.begin().then("wheelchair_check_watch", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_GRAB_BLOCK_STATUE_ANIM = RawAnimation.begin().then("wheelchair_grab_block_statue", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_GRAB_CRYSTAL_STATUE_ANIM = RawAnimation.begin().then("wheelchair_grab_crystal_statue", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_GRAB_VILLAGER_STATUE_ANIM = RawAnimation.begin().then("wheelchair_grab_villager_statue", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_INSPECT_BLOCK_STATUE_ANIM = RawAnimation.begin().then("wheelchair_inspect_block_statue", Animation.LoopType.LOOP);
    private final RawAnimation WHEELCHAIR_INSPECT_CRYSTAL_STATUE_ANIM = RawAnimation.begin().then("wheelchair_inspect_crystal_statue", Animation.LoopType.LOOP);
    private final RawAnimation WHEELCHAIR_INSPECT_VILLAGER_STATUE_ANIM = RawAnimation.begin().then("wheelchair_inspect_villager_statue", Animation.LoopType.LOOP);
    private final RawAnimation WHEELCHAIR_PLACE_BLOCK_STATUE_ANIM = RawAnimation.begin().then("wheelchair_place_block_statue", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_PLACE_CRYSTAL_STATUE_ANIM = RawAnimation.begin().then("wheelchair_place_crystal_statue", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_PLACE_VILLAGER_STATUE_ANIM = RawAnimation.begin().then("wheelchair_place_villager_statue", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_SWAP_BLOCK_TO_VILLAGER_ANIM = RawAnimation.begin().then("wheelchair_swap_block_to_villager", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_SWAP_BLOCK_TO_CRYSTAL_ANIM = RawAnimation.begin().then("wheelchair_swap_block_to_crystal", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_SWAP_VILLAGER_TO_BLOCK_ANIM = RawAnimation.begin().then("wheelchair_swap_villager_to_block", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_SWAP_VILLAGER_TO_CRYSTAL_ANIM = RawAnimation.begin().then("wheelchair_swap_villager_to_crystal", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_SWAP_CRYSTAL_TO_BLOCK_ANIM = RawAnimation.begin().then("wheelchair_swap_crystal_to_block", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_SWAP_CRYSTAL_TO_VILLAGER_ANIM = RawAnimation.begin().then("wheelchair_swap_crystal_to_villager", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_GRAB_BOOK_ANIM = RawAnimation.begin().then("wheelchair_grab_book", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_PLACE_BOOK_ANIM = RawAnimation.begin().then("wheelchair_place_book", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_READ_BOOK_ANIM = RawAnimation.begin().then("wheelchair_read_book", Animation.LoopType.LOOP);
    private final RawAnimation ROLL_BOOK_ANIM = RawAnimation.begin().then("roll_book", Animation.LoopType.LOOP);
    private final RawAnimation WHEELCHAIR_IDLE_BOOK_ANIM = RawAnimation.begin().then("wheelchair_idle_book", Animation.LoopType.LOOP);
    private final RawAnimation WHEELCHAIR_CANCEL_ANIM = RawAnimation.begin().then("wheelchair_cancel", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_GRAB_DRINK_ANIM = RawAnimation.begin().then("wheelchair_grab_drink", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_BAR_GRAB_DRINK_ANIM = RawAnimation.begin().then("wheelchair_bar_grab_drink", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation ROLL_DRINK_ANIM = RawAnimation.begin().then("roll_drink", Animation.LoopType.LOOP);
    private final RawAnimation WHEELCHAIR_IDLE_DRINK_ANIM = RawAnimation.begin().then("wheelchair_idle_drink", Animation.LoopType.LOOP);
    private final RawAnimation WHEELCHAIR_SIP_DRINK_ANIM = RawAnimation.begin().then("wheelchair_sip_drink", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_ORDER_DRINK_ANIM = RawAnimation.begin().then("wheelchair_order_drink", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_TALK_ANIM = RawAnimation.begin().then("wheelchair_talk", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_TALK_BOOK_ANIM = RawAnimation.begin().then("wheelchair_talk_book", Animation.LoopType.PLAY_ONCE);
    private final RawAnimation WHEELCHAIR_TALK_DRINK_ANIM = RawAnimation.begin().then("wheelchair_talk_drink", Animation.LoopType.PLAY_ONCE);
    /**
     * The wheelchair set has a single surprise clip and a single fall clip, registered as
     * wheelchair_surprise and wheelchair_fall. The standing set has two of each.
     */
    private final RawAnimation SURPRISE_ANIM = RawAnimation.begin().then("surprise", Animation.LoopType.HOLD_ON_LAST_FRAME);
    private final RawAnimation FALL_ANIM = RawAnimation.begin().then("fall", Animation.LoopType.HOLD_ON_LAST_FRAME);

    public NPCEntity(class_1299<? extends NPCEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.field_5985 = true;
    }

    /**
     * Starts from the builder returned by method_26828 and sets four base values, 0.23, 10, 1 and
     * 0.0, on the class_5134 attributes named in the chain.
     */
    public static class_5132.class_5133 createNPCAttributes() {
        return class_1308.method_26828().method_26868(class_5134.field_23719, 0.23f).method_26868(class_5134.field_23716, 10).method_26868(class_5134.field_23724, 1).method_26868(class_5134.field_23721, 0.0f);
    }

    /**
     * Gives every tracked key declared above its starting value. Any new key added above needs a
     * matching line here before method_5841() can read or write it.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Identity starts at 20, so it is already inside the 1–20 range before method_5943 or
        // method_5749 sets the real value.
        builder.method_56912(IDENTITY, 20);
        builder.method_56912(SLIM, false);
        builder.method_56912(SHOULD_ANIMATE_MOVING, false);
        builder.method_56912(SPY, false);
        builder.method_56912(AMBASSADOR, false);
        builder.method_56912(SEDUCTION_TARGET, false);
        builder.method_56912(SEDUCTION_PROG, 0);
        builder.method_56912(DOUBLE_AGENT, false);
        builder.method_56912(HOLDING_STATUE, false);
        builder.method_56912(STATUE_TYPE, 0);
        builder.method_56912(PLACED_STATUE, false);
        builder.method_56912(HOLDING_DRINK, false);
        builder.method_56912(SIPS_TAKEN, 0);
        builder.method_56912(HOLDING_BOOK, false);
        builder.method_56912(REACHED_SPOT, false);
        builder.method_56912(READING_BOOK, false);
        builder.method_56912(IN_CIRCLE, false);
        builder.method_56912(TALKING, false);
        builder.method_56912(MOVING, false);
        builder.method_56912(IN_RANGE_OF_SPY, false);
        builder.method_56912(HIGHLIGHTED, false);
        builder.method_56912(LOWLIGHTED, false);
        builder.method_56912(SHOT, false);
    }

    /**
     * Empty override, so none of the superclass's method_5959 code runs. The NPC's behaviour comes
     * from the brain tasks further down.
     */
    @Override
    protected void method_5959() {}

    //saves and loads ID from data
    @Override
    public void method_5652(class_2487 nbt) {
        // Written after the superclass data: identity, slim, the three role flags and the shot
        // flag. Held items, reading, talking, statue type, sips and seduction progress are not
        // written, so they return at their defaults after a load.
        super.method_5652(nbt);
        nbt.method_10569("Identity", this.getIdentity());
        nbt.method_10556("Slim", this.getSlim());
        nbt.method_10556("Ambassador", this.isAmbassador());
        nbt.method_10556("SeductionTarget", this.isSeductionTarget());
        nbt.method_10556("DoubleAgent", this.isDoubleAgent());
        nbt.method_10556("Shot", this.wasShot());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        // Restores the superclass data first, then the keys written by method_5652.
        super.method_5749(nbt);
        int identity = nbt.method_10550("Identity");
        // Out-of-range values are pulled to the nearest bound: a stored 0 becomes 1 and a stored
        // 25 becomes 20. The NPCIdentity lookup below and the animation choices therefore only
        // ever see 1–20.
        if (identity < 1) {
            identity = 1; //sets identity to 1 (safeguard)
        }
        else if (identity > 20) {
            identity = 20; //sets identity to 20 (safeguard)
        }
        this.setIdentity(identity);
        // Slim comes from the identity table rather than the saved Slim key, so arm width always
        // matches the identity after a load.
        this.setSlim(NPCIdentity.getIdentityFromId(this.getIdentity()).isSlim()); //set slim arm value
        this.setAmbassador(nbt.method_10577("Ambassador"));
        this.setSeductionTarget(nbt.method_10577("SeductionTarget"));
        this.setDoubleAgent(nbt.method_10577("DoubleAgent"));
        // setShot(true) also clears the spot, activity, target-position and walk-target memories,
        // so an NPC loaded as shot starts with no activity.
        this.setShot(nbt.method_10577("Shot"));
    }

    //generates random ID for NPC
    @Nullable
    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData) {
        // Math.random() lies in [0, 1), so the product lies in [0, 20) and truncation gives 0–19.
        // Adding 1 gives 1–20. For example, 0.97 × 20 = 19.4, which truncates to 19 and becomes
        // identity 20.
        int identity = (int) (Math.random() * 20) + 1; //range of 1-20
        this.setIdentity(identity);
        this.setSlim(NPCIdentity.getIdentityFromId(this.getIdentity()).isSlim()); //set slim arm value

        // Identity and slim are already set here, and whatever the superclass returns is passed
        // back unchanged.
        return super.method_5943(world, difficulty, spawnReason, entityData);
    }

    @Override
    public void method_5773() {
        // After the superclass work, continueWalkingToSpot runs on either side. The proximity
        // tracking below runs only when the world is a class_3218, and only for NPCs with at least
        // one of the three role flags.
        super.method_5773();

        continueWalkingToSpot();

        if (this.method_37908() instanceof class_3218 serverWorld) {
            // Records whether IN_RANGE_OF_SPY changed in this call. UpdateActionsCallback then
            // fires at most once, however many players matched.
            boolean setStatuses = false;
            if (this.isAmbassador() || this.isSeductionTarget() || this.isDoubleAgent()) {
                // Flips MOVING whenever it disagrees with notMoving(). For example, x speed 0.01
                // with MOVING true sets it to false, and x speed 0.05 with MOVING false sets it to
                // true.
                if ((notMoving() && isMoving()) || (!notMoving() && !isMoving())) {
                    this.setMoving(!isMoving());
                }

                // Leaving range is checked only while the NPC moves. Any disguised player farther
                // than 1 block clears the flag, so with two disguised players, one distant player
                // is enough even if the other is close.
                if (isInRangeOfSpy() && isMoving()) {
                    for (class_3222 player : PlayerLookup.world(serverWorld)) {
                        if (DisguiseManager.getDisguiseManager().isDisguised(player.method_5820())) {
                            // method_5739 measures from the NPC itself. Entering range, in the
                            // branch below, is measured from the remembered spot instead.
                            if (this.method_5739(player) > 1f) {
                                this.setInRangeOfSpy(false);
                                setStatuses = true;
                            }
                        }
                    }
                }
                else {
                    //check whether a disguised player is in range of the NPC's spot
                    if (!isInRangeOfSpy() && !isMoving()) {
                        // Entering range uses the spot's checkEntityInRange, so the test is tied
                        // to where the NPC stands still. With no spot in memory, nothing changes.
                        NPCSpotEntity spot = BrainUtils.getMemory(this.method_18868(), ModMemoryModules.NPC_SPOT_TARGET);

                        if (spot != null) {
                            for (class_3222 player : PlayerLookup.world(serverWorld)) {
                                if (DisguiseManager.getDisguiseManager().isDisguised(player.method_5820())) {
                                    // Several disguised players in range only set the flag and
                                    // setStatuses again; the callback below still fires once.
                                    if (spot.checkEntityInRange(player)) {
                                        this.setInRangeOfSpy(true);
                                        setStatuses = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Fired only when IN_RANGE_OF_SPY changed in this call. The world is its only
            // argument.
            if (setStatuses) {
                //update action options
                UpdateActionsCallback.EVENT.invoker().updateActionOptions(serverWorld);
            }
        }
    }

    /**
     * Starts a triggerable clip by controller name and clip name, which must match the names
     * registered in registerControllers. On the client it triggers through this entity's GeckoLib
     * manager. On the other side it plays nothing locally and sends PlayAnimationPayload, carrying
     * playerId, to every player in this world.
     */
    public void triggerAnim(@Nullable String controllerName, String animName, int playerId){
        // The else branch casts to class_3218 and uses ServerPlayNetworking, so this branch is the
        // client path, where the GeckoLib manager can play the clip directly.
        if (this.method_37908().method_8608()){
            this.getAnimatableInstanceCache().getManagerForId(this.method_5628()).tryTriggerAnimation(controllerName, animName);
        }
        else{
            for (class_3222 player : PlayerLookup.world((class_3218) this.method_37908())) {
                ServerPlayNetworking.send(player, new PlayAnimationPayload(controllerName, animName, playerId));
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Registers nine controllers. Idle, walk, statue, book and drink pick looping clips from
        // tracked flags through their callbacks. The bug, watch, talk and death callbacks only
        // return CONTINUE, so those four play nothing except clips triggered by the names listed
        // here. Most trigger names have a wheelchair_ counterpart for identity 19. The 0 passed to
        // each controller is GeckoLib's transition time, so clips switch without blending.
        controllerRegistrar.add(
                new AnimationController(this, "idle_controller", 0, this::idleController),
                new AnimationController(this, "walk_controller", 0, this::walkController),
                new AnimationController(this, "bug_controller", 0, this::bugController)
                        .triggerableAnim("bug_left", BUG_LEFT_ANIM)
                        .triggerableAnim("bug_right", BUG_RIGHT_ANIM)
                        .triggerableAnim("wheelchair_bug_left", WHEELCHAIR_BUG_LEFT_ANIM)
                        .triggerableAnim("wheelchair_bug_right", WHEELCHAIR_BUG_RIGHT_ANIM),
                new AnimationController(this, "statue_controller", 0, this::statueController)
                        .triggerableAnim("grab_block_statue", GRAB_BLOCK_STATUE_ANIM)
                        .triggerableAnim("grab_crystal_statue", GRAB_CRYSTAL_STATUE_ANIM)
                        .triggerableAnim("grab_villager_statue", GRAB_VILLAGER_STATUE_ANIM)
                        .triggerableAnim("place_block_statue", PLACE_BLOCK_STATUE_ANIM)
                        .triggerableAnim("place_crystal_statue", PLACE_CRYSTAL_STATUE_ANIM)
                        .triggerableAnim("place_villager_statue", PLACE_VILLAGER_STATUE_ANIM)
                        .triggerableAnim("swap_block_to_villager", SWAP_BLOCK_TO_VILLAGER_ANIM)
                        .triggerableAnim("swap_block_to_crystal", SWAP_BLOCK_TO_CRYSTAL_ANIM)
                        .triggerableAnim("swap_villager_to_block", SWAP_VILLAGER_TO_BLOCK_ANIM)
                        .triggerableAnim("swap_villager_to_crystal", SWAP_VILLAGER_TO_CRYSTAL_ANIM)
                        .triggerableAnim("swap_crystal_to_block", SWAP_CRYSTAL_TO_BLOCK_ANIM)
                        .triggerableAnim("swap_crystal_to_villager", SWAP_CRYSTAL_TO_VILLAGER_ANIM)
                        .triggerableAnim("wheelchair_grab_block_statue", WHEELCHAIR_GRAB_BLOCK_STATUE_ANIM)
                        .triggerableAnim("wheelchair_grab_crystal_statue", WHEELCHAIR_GRAB_CRYSTAL_STATUE_ANIM)
                        .triggerableAnim("wheelchair_grab_villager_statue", WHEELCHAIR_GRAB_VILLAGER_STATUE_ANIM)
                        .triggerableAnim("wheelchair_place_block_statue", WHEELCHAIR_PLACE_BLOCK_STATUE_ANIM)
                        .triggerableAnim("wheelchair_place_crystal_statue", WHEELCHAIR_PLACE_CRYSTAL_STATUE_ANIM)
                        .triggerableAnim("wheelchair_place_villager_statue", WHEELCHAIR_PLACE_VILLAGER_STATUE_ANIM)
                        .triggerableAnim("wheelchair_swap_block_to_villager", WHEELCHAIR_SWAP_BLOCK_TO_VILLAGER_ANIM)
                        .triggerableAnim("wheelchair_swap_block_to_crystal", WHEELCHAIR_SWAP_BLOCK_TO_CRYSTAL_ANIM)
                        .triggerableAnim("wheelchair_swap_villager_to_block", WHEELCHAIR_SWAP_VILLAGER_TO_BLOCK_ANIM)
                        .triggerableAnim("wheelchair_swap_villager_to_crystal", WHEELCHAIR_SWAP_VILLAGER_TO_CRYSTAL_ANIM)
                        .triggerableAnim("wheelchair_swap_crystal_to_block", WHEELCHAIR_SWAP_CRYSTAL_TO_BLOCK_ANIM)
                        .triggerableAnim("wheelchair_swap_crystal_to_villager", WHEELCHAIR_SWAP_CRYSTAL_TO_VILLAGER_ANIM)
                        .triggerableAnim("drop_statue", CANCEL_ANIM)
                        .triggerableAnim("wheelchair_drop_statue", WHEELCHAIR_CANCEL_ANIM),
                new AnimationController(this, "watch_controller", 0, this::watchController)
                        .triggerableAnim("check_watch", CHECK_WATCH_ANIM)
                        .triggerableAnim("wheelchair_check_watch", WHEELCHAIR_CHECK_WATCH_ANIM)
                        .triggerableAnim("stop_checking", CANCEL_ANIM)
                        .triggerableAnim("wheelchair_stop_checking", WHEELCHAIR_CANCEL_ANIM),
                new AnimationController(this, "book_controller", 0, this::bookController)
                        .triggerableAnim("grab_book", GRAB_BOOK_ANIM)
                        .triggerableAnim("place_book", PLACE_BOOK_ANIM)
                        .triggerableAnim("wheelchair_grab_book", WHEELCHAIR_GRAB_BOOK_ANIM)
                        .triggerableAnim("wheelchair_place_book", WHEELCHAIR_PLACE_BOOK_ANIM)
                        .triggerableAnim("drop_book", CANCEL_ANIM)
                        .triggerableAnim("wheelchair_drop_book", WHEELCHAIR_CANCEL_ANIM),
                new AnimationController(this, "drink_controller", 0, this::drinkController)
                        .triggerableAnim("grab_drink", GRAB_DRINK_ANIM)
                        .triggerableAnim("bar_grab_drink", BAR_GRAB_DRINK_ANIM)
                        .triggerableAnim("sip_drink", SIP_DRINK_ANIM)
                        .triggerableAnim("order_drink", ORDER_DRINK_ANIM)
                        .triggerableAnim("wheelchair_grab_drink", WHEELCHAIR_GRAB_DRINK_ANIM)
                        .triggerableAnim("wheelchair_bar_grab_drink", WHEELCHAIR_BAR_GRAB_DRINK_ANIM)
                        .triggerableAnim("wheelchair_sip_drink", WHEELCHAIR_SIP_DRINK_ANIM)
                        .triggerableAnim("wheelchair_order_drink", WHEELCHAIR_ORDER_DRINK_ANIM)
                        .triggerableAnim("stop_drink", CANCEL_ANIM)
                        .triggerableAnim("wheelchair_stop_drink", WHEELCHAIR_CANCEL_ANIM),
                new AnimationController(this, "talk_controller", 0, this::talkController)
                        .triggerableAnim("talk", TALK_ANIM)
                        .triggerableAnim("talk_book", TALK_BOOK_ANIM)
                        .triggerableAnim("talk_drink", TALK_DRINK_ANIM)
                        .triggerableAnim("wheelchair_talk", WHEELCHAIR_TALK_ANIM)
                        .triggerableAnim("wheelchair_talk_book", WHEELCHAIR_TALK_BOOK_ANIM)
                        .triggerableAnim("wheelchair_talk_drink", WHEELCHAIR_TALK_DRINK_ANIM)
                        .triggerableAnim("stop_talking", CANCEL_ANIM)
                        .triggerableAnim("wheelchair_stop_talking", WHEELCHAIR_CANCEL_ANIM),
                new AnimationController(this, "death_controller", 0, this::deathController)
                        .triggerableAnim("surprise_1", SURPRISE_1_ANIM)
                        .triggerableAnim("surprise_2", SURPRISE_2_ANIM)
                        .triggerableAnim("fall_forward", FALL_FORWARD_ANIM)
                        .triggerableAnim("fall_backwards", FALL_BACKWARDS_ANIM)
                        .triggerableAnim("wheelchair_surprise", SURPRISE_ANIM)
                        .triggerableAnim("wheelchair_fall", FALL_ANIM)
                        .triggerableAnim("revive", CANCEL_ANIM)
                        .triggerableAnim("wheelchair_revive", WHEELCHAIR_CANCEL_ANIM)
        );
    }

    /**
     * Loops one idle clip while the NPC is still and not holding a statue; while a statue is held,
     * statueController supplies the pose. In every other case it returns CONTINUE without setting
     * a clip.
     */
    protected PlayState idleController(final AnimationState<NPCEntity> state) {
        // Non-spy NPCs use GeckoLib's own movement test. With SPY set, the SHOULD_ANIMATE_MOVING
        // flag decides instead, so the flag rather than actual motion chooses idle or walk.
        if (!state.getAnimatable().isSpy()) {
            if (!state.isMoving() && !state.getAnimatable().isHoldingStatue()) {
                // Identity 19 always gets the wheelchair idle clip, without looking up
                // NPCIdentity's idle variant.
                if (state.getAnimatable().getIdentity() == 19) {
                    return state.setAndContinue(WHEELCHAIR_IDLE_ANIM);
                }

                // Example: getIdle() of 2 gives IDLE_2_ANIM, 1 gives IDLE_1_ANIM, and any other
                // value, such as 3, gives IDLE_3_ANIM.
                int idleAnim = NPCIdentity.getIdentityFromId(state.getAnimatable().getIdentity()).getIdle();

                if (idleAnim == 1) {
                    return state.setAndContinue(IDLE_1_ANIM);
                } else if (idleAnim == 2) {
                    return state.setAndContinue(IDLE_2_ANIM);
                }
                return state.setAndContinue(IDLE_3_ANIM);
            }
        } else {
            // Same selection as the branch above, with shouldAnimateMoving() in place of
            // state.isMoving(). A shot NPC always counts as still here, because
            // shouldAnimateMoving returns false once SHOT is set.
            if (!state.getAnimatable().shouldAnimateMoving() && !state.getAnimatable().isHoldingStatue()) {
                if (state.getAnimatable().getIdentity() == 19) {
                    return state.setAndContinue(WHEELCHAIR_IDLE_ANIM);
                }

                int idleAnim = NPCIdentity.getIdentityFromId(state.getAnimatable().getIdentity()).getIdle();

                if (idleAnim == 1) {
                    return state.setAndContinue(IDLE_1_ANIM);
                } else if (idleAnim == 2) {
                    return state.setAndContinue(IDLE_2_ANIM);
                }
                return state.setAndContinue(IDLE_3_ANIM);
            }
        }

        return PlayState.CONTINUE;
    }

    /**
     * Loops walk, or roll for identity 19, while moving, using the same spy rule as
     * idleController. Otherwise it returns STOP, so the walking clip ends when movement ends.
     */
    protected PlayState walkController(final AnimationState<NPCEntity> state) {
        if (!state.getAnimatable().isSpy()) {
            if (state.isMoving()) {
                if (state.getAnimatable().getIdentity() == 19) {
                    return state.setAndContinue(ROLL_ANIM);
                } else {
                    return state.setAndContinue(WALK_ANIM);
                }
            }
        } else {
            if (state.getAnimatable().shouldAnimateMoving()) {
                if (state.getAnimatable().getIdentity() == 19) {
                    return state.setAndContinue(ROLL_ANIM);
                } else {
                    return state.setAndContinue(WALK_ANIM);
                }
            }
        }

        return PlayState.STOP;
    }

    /**
     * Sets no clip; the bug clips reach this controller only by trigger name.
     */
    protected PlayState bugController(final AnimationState<NPCEntity> state) {
        return PlayState.CONTINUE;
    }

    /**
     * Loops the inspect clip for the held statue type while HOLDING_STATUE is true.
     * getStatueType() is read from this instance, which is the same entity as
     * state.getAnimatable() because the controller was built with this.
     */
    protected PlayState statueController(final AnimationState<NPCEntity> state) {
        if (state.getAnimatable().isHoldingStatue()) {
            if (state.getAnimatable().getIdentity() == 19) {
                // The wheelchair and standing switches map types 1, 2 and 3 in the same order,
                // block, crystal and villager, so a type value means the same statue for either
                // set.
                switch (this.getStatueType()) {
                    case 1 -> { return state.setAndContinue(WHEELCHAIR_INSPECT_BLOCK_STATUE_ANIM); }
                    case 2 -> { return state.setAndContinue(WHEELCHAIR_INSPECT_CRYSTAL_STATUE_ANIM); }
                    case 3 -> { return state.setAndContinue(WHEELCHAIR_INSPECT_VILLAGER_STATUE_ANIM); }
                }
            }
            else {
                switch (this.getStatueType()) {
                    case 1 -> { return state.setAndContinue(INSPECT_BLOCK_STATUE_ANIM); }
                    case 2 -> { return state.setAndContinue(INSPECT_CRYSTAL_STATUE_ANIM); }
                    case 3 -> { return state.setAndContinue(INSPECT_VILLAGER_STATUE_ANIM); }
                }
            }
        }

        // Returns STOP when no statue is held, or when the type is outside 1–3, such as the
        // default 0 on a new NPC.
        return PlayState.STOP;
    }

    /**
     * Like bugController, this controller is driven only by trigger names.
     */
    protected PlayState watchController(final AnimationState<NPCEntity> state) {
        return PlayState.CONTINUE;
    }

    /**
     * While a book is held, movement is checked first and reading second. Moving gives walk_book,
     * or roll_book for identity 19. Still and reading gives read_book. Still and not reading gives
     * idle_book. Movement follows the same spy rule as idleController.
     */
    protected PlayState bookController(final AnimationState<NPCEntity> state) {
        if (state.getAnimatable().isHoldingBook()) {
            boolean animateBodyParts;
            if (!state.getAnimatable().isSpy()) {
                animateBodyParts = state.isMoving();
            }
            else {
                animateBodyParts = state.getAnimatable().shouldAnimateMoving();
            }

            // Identity 19 chooses the wheelchair branch; the standing branch below has the same
            // three cases.
            if (state.getAnimatable().getIdentity() == 19) {
                if (animateBodyParts) {
                    return state.setAndContinue(ROLL_BOOK_ANIM);
                }
                else {
                    if (state.getAnimatable().isReadingBook()) {
                        return state.setAndContinue(WHEELCHAIR_READ_BOOK_ANIM);
                    }

                    return state.setAndContinue(WHEELCHAIR_IDLE_BOOK_ANIM);
                }
            }
            else {
                if (animateBodyParts) {
                    return state.setAndContinue(WALK_BOOK_ANIM);
                }
                else {
                    if (state.getAnimatable().isReadingBook()) {
                        return state.setAndContinue(READ_BOOK_ANIM);
                    }

                    return state.setAndContinue(IDLE_BOOK_ANIM);
                }
            }
        }

        // With no book held, returns CONTINUE without setting a looping clip.
        return PlayState.CONTINUE;
    }

    /**
     * Mirrors bookController for a held drink, without a reading case. Moving gives walk_drink or
     * roll_drink; still gives idle_drink or wheelchair_idle_drink. Sips are played only through
     * the sip_drink triggers.
     */
    protected PlayState drinkController(final AnimationState<NPCEntity> state) {
        if (state.getAnimatable().isHoldingDrink()) {
            boolean animateBodyParts;
            if (!state.getAnimatable().isSpy()) {
                animateBodyParts = state.isMoving();
            }
            else {
                animateBodyParts = state.getAnimatable().shouldAnimateMoving();
            }

            if (state.getAnimatable().getIdentity() == 19) {
                if (animateBodyParts) {
                    return state.setAndContinue(ROLL_DRINK_ANIM);
                }
                else {
                    return state.setAndContinue(WHEELCHAIR_IDLE_DRINK_ANIM);
                }
            }
            else {
                if (animateBodyParts) {
                    return state.setAndContinue(WALK_DRINK_ANIM);
                }
                else {
                    return state.setAndContinue(IDLE_DRINK_ANIM);
                }
            }
        }

        // With no drink held, returns CONTINUE without setting a clip.
        return PlayState.CONTINUE;
    }

    /**
     * Talk clips come only from the talk and stop_talking trigger names.
     */
    protected PlayState talkController(final AnimationState<NPCEntity> state) {
        return PlayState.CONTINUE;
    }

    /**
     * Surprise, fall and revive clips reach this controller only by trigger.
     */
    protected PlayState deathController(final AnimationState<NPCEntity> state) {
        return PlayState.CONTINUE;
    }

    /**
     * Returns the cache created when the entity was built, so GeckoLib keeps one set of animation
     * state per NPC.
     */
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    //Smart Brain Lib functions
    @Override
    protected class_4095.class_5303<?> method_28306() {
        // Gives the brain setup SmartBrainLib's provider, which builds the brain from getSensors,
        // getCoreTasks and getIdleTasks.
        return new SmartBrainProvider(this);
    }

    @Override
    protected void method_5958() {
        // tickBrain runs the sensors and active behaviours on each call; without it the brain
        // would never update.
        this.tickBrain(this);
    }

    @Override
    public List<? extends ExtendedSensor<? extends NPCEntity>> getSensors() {
        // The three sensors SmartBrainLib runs for this NPC. A new list is built on each call.
        return ObjectArrayList.of(
                new NearbyNPCSpotsSensor(), //Detects spot entities near the NPC
                new WaiterInRangeSensor(),
                new NearestWaiterNPCSensor() //Detects the nearest waiter NPC
        );
    }

    @Override
    public BrainActivityGroup<NPCEntity> getCoreTasks() {
        // Core tasks run with any activity. They look at a target, move to the walk target that
        // continueWalkingToSpot and the behaviours write, and run a sequence in which
        // ClearActivityIfFull goes before SetNewNPCActivity.
        return BrainActivityGroup.coreTasks(
                new LookAtTarget(), //Look at a target
                new MoveToWalkTarget(), //Move to a target
                new SequentialBehaviour<NPCEntity>(
                        new ClearActivityIfFull(),
                        new SetNewNPCActivity<>()
                ) //Sets a new NPC activity sequentially
        );
    }

    /**
     * Each SequentialBehaviour opens with a Check… behaviour and then runs its remaining children
     * in order. runFor waits are in ticks: some are fixed, such as 29, 50, 60, 80 and 240, and
     * others come from method_59922().method_39332(a, b). The at-bar drink sequence clears the
     * activity before telling the waiter, and the away-from-bar drink sequence keeps it. The
     * circle sequence ends with ChanceClearNPCActivity instead of ClearNPCActivity.
     */
    @Override
    public BrainActivityGroup<NPCEntity> getIdleTasks() {
        //Rules for the behaviors to run must be met before the behavior is called
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<NPCEntity>(
                        new SetNewNPCActivity<>() //Sets a new NPC activity
                ),
                new SequentialBehaviour<NPCEntity>(
                        new CheckIfAtStatueSpot<NPCEntity>(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> livingEntitiy.method_59922().method_39332(20, 100)),
                        new GrabStatue<>(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> livingEntitiy.method_59922().method_39332(200, 400)),
                        new PlaceStatue<>(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> 29),
                        new ClearStatueMemory<>(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> livingEntitiy.method_59922().method_39332(20, 100)),
                        new ClearNPCActivity<>()
                ),
                new SequentialBehaviour<NPCEntity>(
                        new CheckIfAtBookSpot<NPCEntity>(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> livingEntitiy.method_59922().method_39332(20, 100)),
                        new GrabBookAndRead<>(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> livingEntitiy.method_59922().method_39332(200, 400)),
                        new AttemptReplaceBook(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> livingEntitiy.method_59922().method_39332(20, 100)),
                        new ClearNPCActivity<>()
                ),
                new SequentialBehaviour<NPCEntity>(
                        new CheckIfAtBarSpot<NPCEntity>(),
                        new CheckIfOfferedDrink<NPCEntity>(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> livingEntitiy.method_59922().method_39332(80, 100)),
                        new GrabDrink<>(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> 50),
                        new ClearNPCActivity<>(),
                        new TellWaiterToFinishCleaningUp<>()
                ),
                new SequentialBehaviour<NPCEntity>(
                        new CheckIfNotAtBarSpot<NPCEntity>(),
                        new CheckIfOfferedDrink<NPCEntity>(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> livingEntitiy.method_59922().method_39332(40, 80)),
                        new GrabDrink<>(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> 50),
                        new TellWaiterToFinishCleaningUp<>()
                ),
                new SequentialBehaviour<NPCEntity>(
                        new CheckIfAtBarSpot<NPCEntity>(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> livingEntitiy.method_59922().method_39332(20, 60)),
                        new OrderDrink<>()
                ),
                new SequentialBehaviour<NPCEntity>(
                        new CheckIfAtViewSpot<NPCEntity>(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> livingEntitiy.method_59922().method_39332(40, 80)),
                        new AttemptRandomBalconyAction(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> 80),
                        new StopIfReadingBook(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> livingEntitiy.method_59922().method_39332(0, 40)),
                        new ClearNPCActivity<>()
                ),
                new SequentialBehaviour<NPCEntity>(
                        new CheckIfAtCircleSpot<NPCEntity>(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> 60),
                        new AttemptTalking<>(),
                        new AttemptOtherCircleAction(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> 80),
                        new ChanceClearNPCActivity()
                ),
                new SequentialBehaviour<NPCEntity>(
                        new CheckIfTalking<NPCEntity>(),
                        new Idle<NPCEntity>().runFor(livingEntitiy -> 240),
                        new StopTalking<>()
                )
        );
    }

    /**
     * Always returns false, whatever the superclass would return.
     */
    @Override
    public boolean method_5810() {
        return false;
    }

    /**
     * Empty override, so the superclass's method_6087 code never runs for this NPC.
     */
    @Override
    protected void method_6087(class_1297 entity) {}

    /**
     * Empty override, so method_6043 does nothing for this NPC.
     */
    @Override
    public void method_6043() {}

    /**
     * Acts only while the walk-target memory is empty. A non-talking NPC with a spot takes the
     * spot's method_36454 value and, for type 1 spots, is pulled to the block centre. A talking
     * NPC not yet in a circle is placed on the ring of a ConversationCircleEntity, but only if it
     * is close enough.
     */
    @Override
    public void method_5670() { //tick method for NPC
        super.method_5670();

        if (BrainUtils.getMemory(this.method_18868(), class_4140.field_18445) == null) { //if there is no target to walk to (stationary)
            //check if there is a spot value in the memory
            NPCSpotEntity spot = BrainUtils.getMemory(this.method_18868(), ModMemoryModules.NPC_SPOT_TARGET);
            // The activity decides the branch: TALK leads to the circle placement below, and any
            // other activity leads to the spot alignment just after.
            NPCActivities activity = BrainUtils.getMemory(this.method_18868(), ModMemoryModules.CURRENT_ACTIVITY);

            // Both a spot and an activity must be in memory. A spot with no activity is left
            // alone.
            if (spot != null && activity != null && !activity.equals(NPCActivities.TALK)) {
                // The spot's method_36454 value is copied through method_36456 on every pass, so
                // the NPC keeps matching the spot while it stands there.
                this.method_36456(spot.method_36454());

                //set position to the center of type 1 spots
                if (spot.getTypeData() == 1) {
                    // Snapping happens only within 1.5 blocks. At 1.2, the NPC's x and z move to
                    // the centre of the spot's block and y stays. At 1.6, nothing moves, so a
                    // distant NPC is never teleported.
                    if (this.method_5739(spot) < 1.5) {
                        class_243 centered = spot.method_24515().method_46558();
                        this.method_23327(centered.field_1352, this.method_23318(), centered.field_1350);
                    }
                }
            }

            //check to see if in circle
            if (!inCircle() && activity != null && activity.equals(NPCActivities.TALK)) {
                // circleRange is the spot's size, widened by 0.5 for size 1: size 1 gives 1.5
                // blocks, size 2 gives 2 and size 3 gives 3.
                float circleRange = spot.getSize();
                if (spot.getSize() == 1) {
                    circleRange += 0.5f;
                }
                //make sure in range of circle before directing
                if (spot instanceof ConversationCircleEntity && this.method_5739(spot) < circleRange) {

                    //direct NPC to the spot
                    double dx = this.method_23317() - spot.method_23317();
                    // dx and dz point from the spot to the NPC, and they decide which side of the
                    // ring the NPC is placed on.
                    double dz = this.method_23321() - spot.method_23321();

                    // method_15349(dz, dx) is scaled by about 57.3 degrees per radian, turned by
                    // 180 and wrapped with method_15393. The result is the direction from the NPC
                    // toward the spot, and the value passed to method_36456 is that angle minus
                    // 90.
                    float angle = class_3532.method_15393((float) (class_3532.method_15349(dz, dx) * 57.2957763671875) + 180);
                    this.method_36456(angle - 90);

                    // Converted back to radians at 0.017453292 per degree for Math.cos and
                    // Math.sin.
                    angle *= 0.017453292f;

                    float dynSize;
                    // The ring radius is dynSize / 3: size 2 gives 1 block, size 3 gives about
                    // 1.33, and size 1 or any other value gives about 0.67.
                    switch (spot.getSize()) {
                        case 2 -> { dynSize = 3; }
                        case 3 -> { dynSize = 4; }
                        default -> { dynSize = 2; }
                    }

                    //dynamically move the NPC based on the size of the spot
                    this.method_33574(new class_243(spot.method_23317() - (Math.cos(angle) * dynSize / 3),
                            this.method_23318(),
                            spot.method_23321() - (Math.sin(angle) * dynSize / 3)
                    ));

                    //set positive memory values
                    this.setInCircle(true);
                    // Example: a size-2 spot at (0, 0) with the NPC at (1.5, 0) is inside the
                    // 2-block range. dx = 1.5 and dz = 0, so the wrapped angle is ±180° and its
                    // cosine is −1. Then x = 0 − (−1 × 3 / 3) = 1 and z stays near 0, so the NPC
                    // lands 1 block out on its own side. With IN_CIRCLE and REACHED_SPOT now true,
                    // later passes skip this placement.
                    this.setReachedSpot(true);
                }
            }
        }
    }

    //------------- NPC Entity Functions -------------//

    //set whether the NPC is slim-armed or not
    public void setSlim(boolean isSlim) {
        // Set from NPCIdentity by method_5943 and method_5749. This and every accessor below reads
        // or writes through method_5841().
        this.method_5841().method_12778(SLIM, isSlim);
    }

    //get whether the NPC is slim-armed or not
    public boolean getSlim() {
        return this.method_5841().method_12789(SLIM);
    }

    //set whether animations should play for entity based on whether its SmartBrainLib movement system is being used, or if the player is a spy
    public void setSpy(boolean isSpy) {
        this.method_5841().method_12778(SPY, isSpy);
    }

    //get whether the entity's SmartBrainLib movement system is being used, or if the player is a spy
    public boolean isSpy() {
        return this.method_5841().method_12789(SPY);
    }

    /**
     * Saved and loaded under the Ambassador key. Together with the seduction-target and
     * double-agent flags, it turns on the proximity tracking in method_5773.
     */
    public void setAmbassador(boolean isAmbassador) {
        this.method_5841().method_12778(AMBASSADOR, isAmbassador);
    }

    public boolean isAmbassador() {
        return this.method_5841().method_12789(AMBASSADOR);
    }

    /**
     * Saved under SeductionTarget; it is one of the three role flags checked in method_5773.
     */
    public void setSeductionTarget(boolean seductionTarget) {
        this.method_5841().method_12778(SEDUCTION_TARGET, seductionTarget);
    }

    public boolean isSeductionTarget() {
        return this.method_5841().method_12789(SEDUCTION_TARGET);
    }

    /**
     * Caps the value at 100, so 130 is stored as 100. Any value up to 100, negative ones included,
     * is stored as given.
     */
    public void setSeductionProgress(int value) {
        if (value > 100) {
            value = 100;
        }
        this.method_5841().method_12778(SEDUCTION_PROG, value);
    }

    public int getSeductionProgress() {
        return this.method_5841().method_12789(SEDUCTION_PROG);
    }

    /**
     * Saved under DoubleAgent; it is the third role flag checked in method_5773.
     */
    public void setDoubleAgent(boolean isDoubleAgent) {
        this.method_5841().method_12778(DOUBLE_AGENT, isDoubleAgent);
    }

    public boolean isDoubleAgent() {
        return this.method_5841().method_12789(DOUBLE_AGENT);
    }

    //set the identity value of the NPC
    public void setIdentity(int id) {
        // Stores the value as given. The clamp to 1–20 happens only in method_5749.
        this.method_5841().method_12778(IDENTITY, id);
    }

    //get the identity value of the NPC
    public int getIdentity() {
        return this.method_5841().method_12789(IDENTITY);
    }

    //set whether the NPC is holding a statue
    public void setHoldingStatue(boolean isHolding) {
        // Changes only the tracked flag and sends no UpdateHandsPayload, unlike the two-argument
        // form below.
        this.method_5841().method_12778(HOLDING_STATUE, isHolding);
    }

    /**
     * Sets the flag and, when field_9236 is false, sends every player in the world an
     * UpdateHandsPayload with the full hand state: the new statue flag, the current drink, book,
     * reading and statue-type values, and the caller's id. The type is read at send time, so
     * setting the type first makes this packet carry the right statue.
     */
    public void setHoldingStatue(boolean isHolding, int id) {
        this.method_5841().method_12778(HOLDING_STATUE, isHolding); //used for NPC animation tracking

        //send out network packet to update players on hand status
        if (!this.method_37908().field_9236) {
            for (class_3222 player : PlayerLookup.world((class_3218) this.method_37908())) {
                ServerPlayNetworking.send(player, new UpdateHandsPayload(this.isHoldingDrink(), this.isHoldingBook(), this.isReadingBook(), isHolding, this.getStatueType(), id));
            }
        }
    }

    //get whether the NPC is holding a statue
    public boolean isHoldingStatue() {
        return this.method_5841().method_12789(HOLDING_STATUE);
    }

    //set whether the NPC just placed a statue
    public void setPlacedStatue(boolean placed) {
        this.method_5841().method_12778(PLACED_STATUE, placed);
    }

    //get whether the NPC just placed a statue
    public boolean justPlacedStatue() {
        return this.method_5841().method_12789(PLACED_STATUE);
    }

    //set whether the NPC has reached its spot
    public void setReachedSpot(boolean didReach) {
        // method_5670 and continueWalkingToSpot set this to true. Passing false lets
        // continueWalkingToSpot start steering toward TARGET_POS again.
        this.method_5841().method_12778(REACHED_SPOT, didReach);
    }

    //get whether the NPC has reached its spot
    public boolean didReachSpot() {
        return this.method_5841().method_12789(REACHED_SPOT);
    }

    //set the type of statue the NPC is currently holding
    public void setStatueType(int type) {
        this.method_5841().method_12778(STATUE_TYPE, type);
    }

    /**
     * Sends the same payload as setHoldingStatue(boolean, int), with the new type and the current
     * holding flags. HOLDING_STATUE is read at send time, so if setHoldingStatue(true, id) ran
     * first with the old type, this call sends the corrected packet.
     */
    public void setStatueType(int type, int id) {
        this.method_5841().method_12778(STATUE_TYPE, type); //used for NPC animation tracking

        //send out network packet to update players on hand status
        if (!this.method_37908().field_9236) {
            for (class_3222 player : PlayerLookup.world((class_3218) this.method_37908())) {
                ServerPlayNetworking.send(player, new UpdateHandsPayload(this.isHoldingDrink(), this.isHoldingBook(), this.isReadingBook(), this.isHoldingStatue(), type, id));
            }
        }
    }

    //get the type of statue the NPC is currently holding
    public int getStatueType() {
        return this.method_5841().method_12789(STATUE_TYPE);
    }

    //set whether the NPC is holding a book
    public void setHoldingBook(boolean isHolding) {
        this.method_5841().method_12778(HOLDING_BOOK, isHolding);
    }

    /**
     * Sends the new book flag with the current drink, reading and statue values to every player in
     * this world.
     */
    public void setHoldingBook(boolean isHolding, int id) {
        this.method_5841().method_12778(HOLDING_BOOK, isHolding); //used for NPC animation tracking

        //send out network packet to update players on hand status
        if (!this.method_37908().field_9236) {
            for (class_3222 player : PlayerLookup.world((class_3218) this.method_37908())) {
                ServerPlayNetworking.send(player, new UpdateHandsPayload(this.isHoldingDrink(), isHolding, this.isReadingBook(), this.isHoldingStatue(), this.getStatueType(), id));
            }
        }
    }

    //get whether the NPC is holding a book
    public boolean isHoldingBook() {
        return this.method_5841().method_12789(HOLDING_BOOK);
    }

    //set whether the NPC is reading a book
    public void setReadingBook(boolean isReading) {
        this.method_5841().method_12778(READING_BOOK, isReading);
    }

    /**
     * Sends the new reading flag. bookController shows read_book only when HOLDING_BOOK is also
     * true and the NPC is still.
     */
    public void setReadingBook(boolean isReading, int id) {
        this.method_5841().method_12778(READING_BOOK, isReading); //used for NPC animation tracking

        //send out network packet to update players on hand status
        if (!this.method_37908().field_9236) {
            for (class_3222 player : PlayerLookup.world((class_3218) this.method_37908())) {
                ServerPlayNetworking.send(player, new UpdateHandsPayload(this.isHoldingDrink(), this.isHoldingBook(), isReading, this.isHoldingStatue(), this.getStatueType(), id));
            }
        }
    }

    //get whether the NPC is reading a book
    public boolean isReadingBook() {
        return this.method_5841().method_12789(READING_BOOK);
    }

    //set whether the NPC is holding a drink
    public void setHoldingDrink(boolean isHolding) {
        this.method_5841().method_12778(HOLDING_DRINK, isHolding);
    }

    /**
     * Sends the new drink flag with the current book, reading and statue values to every player in
     * this world.
     */
    public void setHoldingDrink(boolean isHolding, int id) {
        this.method_5841().method_12778(HOLDING_DRINK, isHolding); //used for NPC animation tracking

        //send out network packet to update players on hand status
        if (!this.method_37908().field_9236) {
            for (class_3222 player : PlayerLookup.world((class_3218) this.method_37908())) {
                ServerPlayNetworking.send(player, new UpdateHandsPayload(isHolding, this.isHoldingBook(), this.isReadingBook(), this.isHoldingStatue(), this.getStatueType(), id));
            }
        }
    }

    //get whether the NPC is holding a drink
    public boolean isHoldingDrink() {
        return this.method_5841().method_12789(HOLDING_DRINK);
    }

    /**
     * Reads the tracked count and writes it back plus one. There is no upper bound; resetSips
     * restores 0.
     */
    public void incrementSips() {
        this.method_5841().method_12778(SIPS_TAKEN, this.method_5841().method_12789(SIPS_TAKEN) + 1);
    }

    public void resetSips() {
        this.method_5841().method_12778(SIPS_TAKEN, 0);
    }

    public int getSips() {
        return this.method_5841().method_12789(SIPS_TAKEN);
    }

    /**
     * Set to true by the circle placement in method_5670; while it is true, that placement is
     * skipped.
     */
    public void setInCircle(boolean isIn) {
        this.method_5841().method_12778(IN_CIRCLE, isIn);
    }

    public boolean inCircle() {
        return this.method_5841().method_12789(IN_CIRCLE);
    }

    public void setTalking(boolean isTalking) {
        this.method_5841().method_12778(TALKING, isTalking); //used for NPC animation tracking
    }

    /**
     * Sets the flag and, when field_9236 is false, sends UpdateTalkingPayload with the new value
     * and the caller's id to every player in this world. Hand state is not included.
     */
    public void setTalking(boolean isTalking, int id) {
        this.method_5841().method_12778(TALKING, isTalking); //used for NPC animation tracking

        //send out network packet to update players on talking status
        if (!this.method_37908().field_9236) {
            for (class_3222 player : PlayerLookup.world((class_3218) this.method_37908())) {
                ServerPlayNetworking.send(player, new UpdateTalkingPayload(isTalking, id));
            }
        }
    }

    public boolean isTalking() {
        return this.method_5841().method_12789(TALKING);
    }

    //set whether an NPC should play walking animations for their body (used when in range of the spy)
    public void setShouldAnimateMoving(boolean shouldAnimate) {
        this.method_5841().method_12778(SHOULD_ANIMATE_MOVING, shouldAnimate);
    }

    //get whether an NPC should play walking animations for their body (used when in range of the spy)
    public boolean shouldAnimateMoving() {
        // SHOT overrides the stored flag, so a shot NPC never gets walk, roll, walk_book or
        // walk_drink through the spy branches of the controllers.
        if (this.wasShot()) {
            return false;
        }

        return this.method_5841().method_12789(SHOULD_ANIMATE_MOVING);
    }

    //set whether an NPC is currently moving
    public void setMoving(boolean isMoving) {
        // For role NPCs, method_5773 writes this to follow notMoving(). While true, it enables the
        // leave-range check, and while false, the enter-range check.
        this.method_5841().method_12778(MOVING, isMoving);
    }

    //get whether an NPC is currently moving
    public boolean isMoving() {
        return this.method_5841().method_12789(MOVING);
    }

    //set whether an NPC is in range of the spy (could possibly be trying to back away)
    public void setInRangeOfSpy(boolean inRange) {
        // Calling this directly fires no UpdateActionsCallback; only method_5773 fires it after
        // its own changes.
        this.method_5841().method_12778(IN_RANGE_OF_SPY, inRange);
    }

    //get whether an NPC is in range of the spy (could possibly be trying to back away)
    public boolean isInRangeOfSpy() {
        return this.method_5841().method_12789(IN_RANGE_OF_SPY);
    }

    /**
     * True only when the statue, book and drink flags are all false. READING_BOOK is not checked
     * here.
     */
    public boolean handsEmpty() {
        return !this.method_5841().method_12789(HOLDING_STATUE) && !this.method_5841().method_12789(HOLDING_BOOK) && !this.method_5841().method_12789(HOLDING_DRINK);
    }

    //handles if the NPC is not moving
    public boolean notMoving() {
        // Only horizontal velocity counts: both the x and z speeds must be within 0.02. An NPC
        // falling straight down counts as not moving, while x speed 0.03 counts as moving.
        return Math.abs(method_18798().field_1352) <= 0.02 && Math.abs(method_18798().field_1350) <= 0.02;
    }

    /**
     * Restarts a stalled walk. When the spot is not yet reached, horizontal speed is near zero and
     * the NPC is not shot, it either marks the spot reached, if within 0.25 of TARGET_POS on x and
     * z, or writes a fresh walk target from TARGET_POS so MoveToWalkTarget resumes. method_5773
     * calls it on every pass.
     */
    private void continueWalkingToSpot() {
        //if the NPC was shot during movement, stop move logic from running
        if (!this.didReachSpot() && this.notMoving() && !this.wasShot()) {
            // With no TARGET_POS in memory, nothing happens.
            if (BrainUtils.getMemory(this, ModMemoryModules.TARGET_POS) != null) {
                //check if the x coordinate is close enough to the target's
                boolean xEqual = Math.abs(BrainUtils.getMemory(this, ModMemoryModules.TARGET_POS).method_10216() - this.method_23317()) <= 0.25;
                //check if the z coordinate is close enough to the target's
                boolean zEqual = Math.abs(BrainUtils.getMemory(this, ModMemoryModules.TARGET_POS).method_10215() - this.method_23321()) <= 0.25;

                // Example: a target at x 10.5, z 4.5 and the NPC at 10.3, 4.6 give differences of
                // 0.2 and 0.1, both within 0.25, so the spot counts as reached. With the NPC at x
                // 10.0, the difference of 0.5 issues the walk target again. y is ignored.
                if (xEqual && zEqual) {
                    this.setReachedSpot(true);
                }
                else { //else continue walking towards the target
                    // The new class_4142 is built from TARGET_POS with 1f and 0, and it replaces
                    // any walk target already in memory.
                    BrainUtils.setMemory(this, class_4140.field_18445, new class_4142(BrainUtils.getMemory(this, ModMemoryModules.TARGET_POS), 1f, 0));
                }
            }
        }
    }

    @Override
    public boolean method_18990(class_1309 entity) {
        // Returns false for every entity passed in.
        return false;
    }

    //used for client-side snipe outline of the NPC
    @Override
    public boolean method_5851() { //isGlowing()
        // Applies only on a client whose field_1724 player DisguiseManager lists as a sniper. A
        // highlighted NPC always glows. Otherwise the NPC glows while not shot, if the client's
        // field_1692 entity is this NPC or a player whose getNpcEntity is this NPC. Every other
        // case uses the superclass result.
        if (this.method_37908().field_9236 && class_310.method_1551().field_1724 != null
                && DisguiseManager.getDisguiseManager().isSniper(class_310.method_1551().field_1724.method_5820())) {
            if (this.isHighlighted()) {
                return true;
            }

            class_1297 targetedEntity = class_310.method_1551().field_1692;

            if (targetedEntity != null && !this.wasShot()) {
                if (targetedEntity.method_5628() == this.method_5628()) {
                    return true;
                }
                else if (targetedEntity instanceof class_1657 player) {
                    // A player entity is cast to SpyGameEssentials, so a player linked to this NPC
                    // through getNpcEntity also counts as a match. Ids from method_5628 are
                    // compared rather than references.
                    SpyGameEssentials user = (SpyGameEssentials) player;
                    if (user.getNpcEntity() != null) {
                        if (user.getNpcEntity().method_5628() == this.method_5628()) {
                            return true;
                        }
                    }
                }
            }
        }

        return super.method_5851();
    }

    @Override
    public int method_22861() {
        // On the client, returns red when the field_1692 entity, or the NPC linked to it if it is
        // a player with a getNpcEntity, is this NPC, and the local user is zoomed with safety off.
        // Unlike method_5851, it checks neither the sniper role nor SHOT.
        if (this.method_37908().field_9236) {
            class_1297 targetedEntity = class_310.method_1551().field_1692;
            SpyGameEssentials user;

            if (targetedEntity != null) {
                user = (SpyGameEssentials) class_310.method_1551().field_1724;

                int id;
                // A player with a linked NPC is resolved to that NPC's id; any other entity is
                // compared by its own id.
                if (targetedEntity instanceof class_1657 && ((SpyGameEssentials) targetedEntity).getNpcEntity() != null) {
                    id = ((SpyGameEssentials) targetedEntity).getNpcEntity().method_5628();
                }
                else {
                    id = targetedEntity.method_5628();
                }

                // All three conditions must hold together. Zoomed with safety on, or not zoomed,
                // falls through to the superclass color.
                if (id == this.method_5628() && user.isZoomed() && !user.isSafetyEnabled()) {
                    return Color.RED.getRGB();
                }
            }
        }

        return super.method_22861();
    }

    /**
     * Read by method_5851 before the check of the field_1692 entity.
     */
    public boolean isHighlighted() {
        return this.method_5841().method_12789(HIGHLIGHTED);
    }

    public void setHighlighted(boolean isHighlighted) {
        this.method_5841().method_12778(HIGHLIGHTED, isHighlighted);
    }

    public boolean isLowlighted() {
        return this.method_5841().method_12789(LOWLIGHTED);
    }

    public void setLowlighted(boolean isLowlighted) {
        this.method_5841().method_12778(LOWLIGHTED, isLowlighted);
    }

    public boolean wasShot() {
        return this.method_5841().method_12789(SHOT);
    }

    /**
     * Setting true also clears the spot, activity, target-position and walk-target memories, which
     * ends the current activity and leaves continueWalkingToSpot nothing to resume. Setting false
     * only clears the flag and puts back none of those memories.
     */
    public void setShot(boolean wasShot) {
        this.method_5841().method_12778(SHOT, wasShot);

        if (wasShot) {
            //stop doing any current activities
            BrainUtils.clearMemory(this, ModMemoryModules.NPC_SPOT_TARGET);
            BrainUtils.clearMemory(this, ModMemoryModules.CURRENT_ACTIVITY);
            BrainUtils.clearMemory(this, ModMemoryModules.TARGET_POS);
            BrainUtils.clearMemory(this, class_4140.field_18445);
        }
    }
}
