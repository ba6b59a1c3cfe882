/*
 * Turns a held action item into one scripted move by the player's disguise NPC. The item's display
 * name is built from two stack components: a slot number shown as a Roman numeral, and the
 * action's name. On use, a disguised player's action component selects one private handler. Most
 * handlers check the NPC's held statue, book or drink, change that state, and trigger a named clip
 * on one of its animation controllers. Some also drive a nearby waiter NPC's brain memories, add
 * to a scoreboard objective, mark a GameTracker task complete, or fire UpdateActionsCallback.
 * Several handlers split work by side, with client-only packets and server-only scoring.
 */
package net.bralebex.spygame.item.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.bralebex.spygame.block.ModBlocks;
import net.bralebex.spygame.block.custom.StatueStandBlock;
import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.bralebex.spygame.item.ModItems;
import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.manager.GameTracker;
import net.bralebex.spygame.network.events.UpdateActionsCallback;
import net.bralebex.spygame.network.payloads.StatueSwapPayload;
import net.bralebex.spygame.network.payloads.WaiterPositionPayload;
import net.bralebex.spygame.util.Actions;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_269;
import net.minecraft.class_3218;
import net.minecraft.class_4051;
import net.minecraft.class_4102;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Item whose behaviour lives in stack components: ACTION_COMPONENT chooses what using it does, and
 * ACTION_SLOT only feeds the display name, so this one class serves all the listed actions.
 */
public class ActionItem extends class_1792 {
    public ActionItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Builds a bold Roman-numeral slot prefix plus a space, then appends the action's getName text
     * in a non-bold style; for example, slot 2 reads "II " followed by that action's name. Both
     * components are read without a presence check, so stacks of this item need to carry both.
     */
    @Override
    public class_2561 method_7864(class_1799 stack) {

        String romanNum = numToRomanNumeral(stack.method_57824(ModItems.ACTION_SLOT)); // convert to roman numerals
        return class_2561.method_43470(romanNum + " ").method_27694(
                        style -> style.method_10982(true).method_10977(class_124.field_1058))
                .method_10852(class_2561.method_43470
                                (stack.method_57824(ModItems.ACTION_COMPONENT).getName())
                        .method_27694(style -> style.method_10982(false).method_10977(class_124.field_1068)));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The stack in the hand that triggered the use is the one tested and the one returned in
        // either result.
        class_1799 stack = user.method_5998(hand);

        // The disguise lookup is keyed by the player's name string. The casts to SpyGameEssentials
        // below need every player object reaching this code to implement it.
        if (DisguiseManager.getDisguiseManager().isDisguised(user.method_5820()) && stack.method_57826(ModItems.ACTION_COMPONENT)) { // make sure only the correct disguised player uses their action items
            // This NPC is handed to most handlers, which read its held-item flags to decide
            // whether the action applies; flirtWithTarget is the exception and never receives it.
            NPCEntity npc = ((SpyGameEssentials) user).getNpcEntity();

            // INTERRUPT reuses startTalking, and PURLOIN_LIST reuses takeDrink with its flag set
            // to true, so each of those pairs differs only in the flag passed. An action with no
            // case here does nothing but still reaches the success result.
            switch (stack.method_57824(ModItems.ACTION_COMPONENT)) {
                case Actions.GRAB_STATUE -> grabStatue(world, user, npc);
                case Actions.PLACE_STATUE -> placeStatue(user, npc);
                case Actions.SWAP_STATUE -> swapStatue(world, user, npc);
                case Actions.GRAB_BOOK -> grabBook(world, user, npc);
                case Actions.PLACE_BOOK -> placeBook(user, npc);
                case Actions.START_READING -> startReading(user, npc);
                case Actions.STOP_READING -> stopReading(user, npc);
                case Actions.ORDER_DRINK -> orderDrink(world, user, npc);
                case Actions.DEMAND_DRINK -> demandDrink(world, user, npc);
                case Actions.TAKE_DRINK -> takeDrink(world, user, npc, false);
                case Actions.SIP_DRINK -> sipDrink(user, npc);
                case Actions.GULP_DRINK -> gulpDrink(user, npc);
                case Actions.PURLOIN_LIST -> takeDrink(world, user, npc, true);
                case Actions.START_TALKING -> startTalking(world, user, npc);
                case Actions.INTERRUPT -> startTalking(world, user, npc);
                case Actions.FAKE_CONTACT_DOUBLE -> fakeContactDouble(world, user, npc);
                case Actions.CONTACT_DOUBLE -> contactDouble(world, user, npc);
                case Actions.BUG_AMBASSADOR -> bugAmbassador(world, user, npc);
                case Actions.FLIRT_WITH_TARGET -> flirtWithTarget(world, user);
                case Actions.CHECK_WATCH -> checkWatch(user, npc, false);
                case Actions.ADD_TIME -> checkWatch(user, npc, true);
            }

            // Success is returned whenever the player is disguised and the stack has an action,
            // even when the chosen handler's own guard, such as non-empty hands, made it do
            // nothing.
            return class_1271.method_22430(stack);
        } else {
            // Undisguised players, or stacks lacking the action component, get a pass result and
            // no state changes.
            return class_1271.method_22431(stack);
        }
    }

    /**
     * Runs only when the NPC's hands are empty, so grabbing while already holding something is
     * ignored.
     */
    private void grabStatue(class_1937 world, class_1657 player, NPCEntity npc) {
        if (npc.handsEmpty()) {
            // Neighbours are the north, south, west and east blocks at the player's own block
            // level, unlike grabBook, which searches one block higher.
            class_2338 npcPos = player.method_24515();
            List<class_2338> neighboringPos = new ArrayList<>();
            neighboringPos.add(npcPos.method_10095());
            neighboringPos.add(npcPos.method_10072());
            neighboringPos.add(npcPos.method_10067());
            neighboringPos.add(npcPos.method_10078());

            // The loop stops at the first stand, so with two adjacent stands only that one is
            // emptied and becomes the connected statue.
            for (class_2338 pos : neighboringPos) {
                // Matches on block type alone; the stand's STATUE_TYPE then decides both the clip
                // and the type the NPC is told it holds.
                if (world.method_8320(pos).method_27852(ModBlocks.STATUE_STAND_BLOCK)) {
                    // The state is captured before the update below, so the type read afterwards
                    // comes from the stand as it was when found.
                    class_2680 statue = world.method_8320(pos);

                    ((SpyGameEssentials) player).setConnectedStatuePos(pos); // set a pointer to the statue for the player
                    // Only STATUE_PLACED is flipped, with update flag 2, so the stand keeps its
                    // STATUE_TYPE; the connected position was stored just before, so it names the
                    // stand this grab emptied.
                    world.method_8652(pos,
                            world.method_8320(pos).method_11657(StatueStandBlock.STATUE_PLACED, false),
                            2); // remove statue

                    // Identity 19 selects the wheelchair_ clip set, and every other identity uses
                    // the plain clips. A type outside 1 to 3 plays no clip, but the NPC still
                    // takes the statue below.
                    if (npc.getIdentity() != 19) {
                        switch (statue.method_11654(StatueStandBlock.STATUE_TYPE)) { // play the grab statue animation
                            case 1 -> npc.triggerAnim("statue_controller", "grab_block_statue", player.method_5628());
                            case 2 -> npc.triggerAnim("statue_controller", "grab_crystal_statue", player.method_5628());
                            case 3 -> npc.triggerAnim("statue_controller", "grab_villager_statue", player.method_5628());
                        }
                    } else {
                        switch (statue.method_11654(StatueStandBlock.STATUE_TYPE)) { // play the grab statue animation
                            case 1 -> npc.triggerAnim("statue_controller", "wheelchair_grab_block_statue", player.method_5628());
                            case 2 -> npc.triggerAnim("statue_controller", "wheelchair_grab_crystal_statue", player.method_5628());
                            case 3 -> npc.triggerAnim("statue_controller", "wheelchair_grab_villager_statue", player.method_5628());
                        }
                    }

                    // The indicator entity may be absent, hence the null check. placeStatue and
                    // swapStatue pass the same 1.25f fill value.
                    if (((SpyGameEssentials) player).getAnimationIndicatorEntity() != null) {
                        ((SpyGameEssentials) player).getAnimationIndicatorEntity().tryTriggerFillAnimation(1.25f);
                    }
                    // Holding flag and type are set together with the player's entity id;
                    // placeStatue and swapStatue reset them to false and 0 the same way.
                    npc.setHoldingStatue(true, player.method_5628());
                    npc.setStatueType(statue.method_11654(StatueStandBlock.STATUE_TYPE), player.method_5628()); // communicate the type of statue to the NPC
                    break;
                }
            }
        }
    }

    /**
     * Only NPC bookkeeping changes here: a clip matching the held type plays, the placed flag is
     * set, and holding and type are reset.
     */
    private void placeStatue(class_1657 player, NPCEntity npc) {
        if (npc.isHoldingStatue()) {
            // play place statue animation
            if (npc.getStatueType() <= 3 && npc.getStatueType() >= 1) {
                if (npc.getIdentity() != 19) {
                    switch (npc.getStatueType()) {
                        case 1 -> npc.triggerAnim("statue_controller", "place_block_statue", player.method_5628());
                        case 2 -> npc.triggerAnim("statue_controller", "place_crystal_statue", player.method_5628());
                        case 3 -> npc.triggerAnim("statue_controller", "place_villager_statue", player.method_5628());
                    }
                } else {
                    switch (npc.getStatueType()) {
                        case 1 -> npc.triggerAnim("statue_controller", "wheelchair_place_block_statue", player.method_5628());
                        case 2 -> npc.triggerAnim("statue_controller", "wheelchair_place_crystal_statue", player.method_5628());
                        case 3 -> npc.triggerAnim("statue_controller", "wheelchair_place_villager_statue", player.method_5628());
                    }
                }

                if (((SpyGameEssentials) player).getAnimationIndicatorEntity() != null) {
                    ((SpyGameEssentials) player).getAnimationIndicatorEntity().tryTriggerFillAnimation(1.25f);
                }
            }
            // don't actually place a statue here

            npc.setPlacedStatue(true);
            // The reset runs in the same order as in swapStatue: placed flag, then holding flag,
            // then type 0.
            npc.setHoldingStatue(false, player.method_5628());
            npc.setStatueType(0, player.method_5628());
        }
    }

    /**
     * The client half picks a new statue type, plays the matching swap clip, resets the NPC and
     * sends StatueSwapPayload; the server half only scores and marks the task.
     */
    private void swapStatue(class_1937 world, class_1657 player, NPCEntity npc) {
        if (npc.isHoldingStatue() && world.field_9236) {
            // animName starts empty and keeps that value when the held type is not one the nested
            // switches handle.
            String animName = "";
            Random rand = new Random();
            // nextInt(1, 3) returns 1 or 2, and a clash with the held type is redirected to 3.
            // Example: holding 2 and drawing 2 gives 3, while holding 3 leaves the draw of 1 or 2
            // unchanged, so for held types 1 to 3 the result always differs from the held type.
            int nextStatue = rand.nextInt(1, 3);
            if (nextStatue == npc.getStatueType()) {
                nextStatue = 3;
            }

            // The clip name depends on both the target type and the held type; the identity-19
            // branch picks the wheelchair_ version of the same swap.
            switch (nextStatue) {
                case 1:
                    if (npc.getIdentity() != 19) {
                        switch (npc.getStatueType()) {
                            case 2 -> animName = "swap_crystal_to_block";
                            case 3 -> animName = "swap_villager_to_block";
                        }
                    } else {
                        switch (npc.getStatueType()) {
                            case 2 -> animName = "wheelchair_swap_crystal_to_block";
                            case 3 -> animName = "wheelchair_swap_villager_to_block";
                        }
                    }
                    break;
                case 2:
                    if (npc.getIdentity() != 19) {
                        switch (npc.getStatueType()) {
                            case 1 -> animName = "swap_block_to_crystal";
                            case 3 -> animName = "swap_villager_to_crystal";
                        }
                    } else {
                        switch (npc.getStatueType()) {
                            case 1 -> animName = "wheelchair_swap_block_to_crystal";
                            case 3 -> animName = "wheelchair_swap_villager_to_crystal";
                        }
                    }
                    break;
                case 3:
                    if (npc.getIdentity() != 19) {
                        switch (npc.getStatueType()) {
                            case 1 -> animName = "swap_block_to_villager";
                            case 2 -> animName = "swap_crystal_to_villager";
                        }
                    } else {
                        switch (npc.getStatueType()) {
                            case 1 -> animName = "wheelchair_swap_block_to_villager";
                            case 2 -> animName = "wheelchair_swap_crystal_to_villager";
                        }
                    }
                    break;
            }

            // This trigger passes no player entity id, unlike the other statue clips in this
            // class.
            npc.triggerAnim("statue_controller", animName);
            if (((SpyGameEssentials) player).getAnimationIndicatorEntity() != null) {
                ((SpyGameEssentials) player).getAnimationIndicatorEntity().tryTriggerFillAnimation(1.25f);
            }
            npc.setPlacedStatue(true);
            npc.setHoldingStatue(false, player.method_5628());
            npc.setStatueType(0, player.method_5628());

            // The payload carries the chosen type, the controller name and the clip name to the
            // server, and it is sent after the local reset.
            ClientPlayNetworking.send(new StatueSwapPayload(nextStatue, "statue_controller", animName));
        }

        // The server runs this part on every SWAP_STATUE use, separately from the holding check
        // above, which is only evaluated together with the client-side flag. It adds 1 to the
        // player's swapStatue score and marks swap_statue complete.
        if (!world.field_9236) {
            class_269 scoreboard = world.method_8428();
            scoreboard.method_1180(player, scoreboard.method_1170("swapStatue")).method_55410(1);

            GameTracker.getGameTracker().markTaskCompleted(true, "swap_statue");
        }
    }

    /**
     * Searches the four sides one block above the player's feet for either accepted block kind.
     * Unlike grabStatue, the loop has no break, so every matching side sets reading again, while
     * the inner isHoldingBook test decides per side whether the grab clip and holding flag are
     * applied.
     */
    private void grabBook(class_1937 world, class_1657 player, NPCEntity npc) {
        if (npc.handsEmpty()) {
            class_2338 npcPos = player.method_24515().method_10084(); // check the blocks one level above the npc's feet
            List<class_2338> neighboringPos = new ArrayList<>();
            neighboringPos.add(npcPos.method_10095());
            neighboringPos.add(npcPos.method_10072());
            neighboringPos.add(npcPos.method_10067());
            neighboringPos.add(npcPos.method_10078());

            for (class_2338 pos : neighboringPos) {
                if (world.method_8320(pos).method_27852(class_2246.field_10504)
                || world.method_8320(pos).method_27852(class_2246.field_40276)) {
                    if (!npc.isHoldingBook()) {
                        if (npc.getIdentity() != 19) {
                            npc.triggerAnim("book_controller", "grab_book", player.method_5628());
                        } else {
                            npc.triggerAnim("book_controller", "wheelchair_grab_book", player.method_5628());
                        }
                        // 1.4167f is the fill value shared by the two book clips.
                        if (((SpyGameEssentials) player).getAnimationIndicatorEntity() != null) {
                            ((SpyGameEssentials) player).getAnimationIndicatorEntity().tryTriggerFillAnimation(1.4167f);
                        }
                        npc.setHoldingBook(true, player.method_5628());
                    }
                    // A grab also puts the NPC straight into reading, so START_READING is not
                    // needed right after grabbing.
                    npc.setReadingBook(true, player.method_5628());
                }
            }
        }
    }

    /**
     * Clears both holding and reading, so placing a book also ends reading; no block is changed.
     */
    private void placeBook(class_1657 player, NPCEntity npc) {
        if (npc.isHoldingBook()) {
            if (npc.getIdentity() != 19) {
                npc.triggerAnim("book_controller", "place_book", player.method_5628());
            } else {
                npc.triggerAnim("book_controller", "wheelchair_place_book", player.method_5628());
            }
            if (((SpyGameEssentials) player).getAnimationIndicatorEntity() != null) {
                ((SpyGameEssentials) player).getAnimationIndicatorEntity().tryTriggerFillAnimation(1.4167f);
            }
            // don't actually place a book here

            npc.setHoldingBook(false, player.method_5628());
            npc.setReadingBook(false, player.method_5628());
        }
    }

    /**
     * Only toggles reading while a book is held. It then fires UpdateActionsCallback, which runs
     * only when the player's world is a class_3218, the type the callback takes.
     */
    private void startReading(class_1657 player, NPCEntity npc) {
        if (npc.isHoldingBook()) {
            npc.setReadingBook(true, player.method_5628());

            if (player.method_37908() instanceof class_3218 serverWorld) {
                UpdateActionsCallback.EVENT.invoker().updateActionOptions(serverWorld);
            }
        }
    }

    /**
     * Mirror of startReading: it clears the reading flag under the same book check and fires the
     * same server-only callback.
     */
    private void stopReading(class_1657 player, NPCEntity npc) {
        if (npc.isHoldingBook()) {
            npc.setReadingBook(false, player.method_5628());

            if (player.method_37908() instanceof class_3218 serverWorld) {
                UpdateActionsCallback.EVENT.invoker().updateActionOptions(serverWorld);
            }
        }
    }

    /**
     * Finds the closest WaiterNPCEntity in a box reaching 100 blocks out horizontally and 1 block
     * up or down from the player. With no waiter there is no state change and no clip, but the
     * server callback still fires.
     */
    private void orderDrink(class_1937 world, class_1657 player, NPCEntity npc) {
        class_243 pos = player.method_19538();
        WaiterNPCEntity waiter = world.method_21726(
                WaiterNPCEntity.class,
                class_4051.field_18092,
                player,
                pos.method_10216(),
                pos.method_10214(),
                pos.method_10215(),
                new class_238(pos.method_1031(-100,-1,-100), pos.method_1031(100,1,100))
        );

        // shouldAnimate records whether this call actually added the player to the bar list.
        boolean shouldAnimate = false;

        if (waiter != null) {
            // At the counter the player is appended to BAR_SERVE_LIST. The list is written back
            // with setMemory after the change, and a fresh list is created when the memory is
            // absent. A player already listed stays where they are and gets no clip.
            if (waiter.atCounter()) { // if close to the bar, add the player name to the bar order list
                List<class_1309> barList = BrainUtils.getMemory(waiter, ModMemoryModules.BAR_SERVE_LIST);

                if (barList != null && !barList.contains(player)) {
                    barList.add(player);
                    BrainUtils.setMemory(waiter, ModMemoryModules.BAR_SERVE_LIST, barList);
                    shouldAnimate = true;
                } else if (barList == null) {
                    barList = new ArrayList<>();
                    barList.add(player);
                    BrainUtils.setMemory(waiter, ModMemoryModules.BAR_SERVE_LIST, barList);
                    shouldAnimate = true;
                }
            } else { // if not, call the waiter over
                // Only the client computes the waiter's target position, sets the walk memory
                // locally and forwards the coordinates in WaiterPositionPayload; the memories set
                // below run on both sides.
                if (world.field_9236) {
                    class_243 targetPos = waiter.findTargetPos(player);
                    BrainUtils.setMemory(waiter, class_4140.field_18445,
                            new class_4142(targetPos, 1f, 0)); // adjust the walking speed
                    ClientPlayNetworking.send(new WaiterPositionPayload
                            (
                                    targetPos.method_10216(),
                                    targetPos.method_10214(),
                                    targetPos.method_10215()
                            )
                    );
                }
                // The waiter is made to look at the player. The old NPC_TARGET is copied into
                // LAST_NPC_TARGET before being replaced, so this copy must stay ahead of the
                // overwrite.
                BrainUtils.setMemory(waiter, class_4140.field_18446, new class_4102(player, false));

                BrainUtils.setMemory(waiter, ModMemoryModules.LAST_NPC_TARGET,
                        BrainUtils.getMemory(waiter, ModMemoryModules.NPC_TARGET));
                BrainUtils.setMemory(waiter, ModMemoryModules.NPC_TARGET, player);
                // TARGET_IN_RANGE set to false and the cleared memory reset the approach.
                // presenting and drinkTaken are cleared here, and takeDrink later sets drinkTaken
                // back to true.
                BrainUtils.setMemory(waiter, ModMemoryModules.TARGET_IN_RANGE, false);
                BrainUtils.clearMemory(waiter, class_4140.field_19293);
                waiter.setPresenting(false);
                waiter.setDrinkTaken(false);
            }
            ((SpyGameEssentials) player).setDrinkOrdered(true); // communicate that a drink has been ordered on the player side
        }

        // The order clip plays only after a successful addition to the list; calling the waiter
        // over plays nothing.
        if (shouldAnimate) {
            if (npc.getIdentity() != 19) {
                npc.triggerAnim("drink_controller", "order_drink", player.method_5628());
            } else {
                npc.triggerAnim("drink_controller", "wheelchair_order_drink", player.method_5628());
            }
        }

        if (world instanceof class_3218 serverWorld) {
            UpdateActionsCallback.EVENT.invoker().updateActionOptions(serverWorld);
        }
    }

    private void demandDrink(class_1937 world, class_1657 player, NPCEntity npc) {
        // same as order but put right behind the first entry of the bar list
        class_243 pos = player.method_19538();
        WaiterNPCEntity waiter = world.method_21726(
                WaiterNPCEntity.class,
                class_4051.field_18092,
                player,
                pos.method_10216(),
                pos.method_10214(),
                pos.method_10215(),
                new class_238(pos.method_1031(-100,-1,-100), pos.method_1031(100,1,100))
        );

        // Unlike orderDrink, the waiter's position does not matter here. The order clip plays
        // unconditionally, even with no waiter found or with the player already listed.
        if (waiter != null) {
            List<class_1309> barList = BrainUtils.getMemory(waiter, ModMemoryModules.BAR_SERVE_LIST);

            if (barList != null && !barList.contains(player)) {
                // The insert index is min(1, size): an empty list gets the player at index 0, and
                // [A, B] becomes [A, player, B], so the current first order keeps index 0.
                barList.add(Math.min(1, barList.size()), player);
                BrainUtils.setMemory(waiter, ModMemoryModules.BAR_SERVE_LIST, barList);
            } else if (barList == null) {
                barList = new ArrayList<>();
                barList.add(player);
                BrainUtils.setMemory(waiter, ModMemoryModules.BAR_SERVE_LIST, barList);
            }
            ((SpyGameEssentials) player).setDrinkOrdered(true);
        }

        if (npc.getIdentity() != 19) {
            npc.triggerAnim("drink_controller", "order_drink", player.method_5628());
        } else {
            npc.triggerAnim("drink_controller", "wheelchair_order_drink", player.method_5628());
        }

        if (world instanceof class_3218 serverWorld) {
            UpdateActionsCallback.EVENT.invoker().updateActionOptions(serverWorld);
        }
    }

    /**
     * TAKE_DRINK and PURLOIN_LIST both land here. shouldPurloin changes the waiter's clip, clears
     * its list flag and, on the server, scores purloinGuestList.
     */
    private void takeDrink(class_1937 world, class_1657 player, NPCEntity npc, boolean shouldPurloin) {
        class_243 pos = player.method_19538();
        WaiterNPCEntity waiter = world.method_21726(
                WaiterNPCEntity.class,
                class_4051.field_18092,
                player,
                pos.method_10216(),
                pos.method_10214(),
                pos.method_10215(),
                new class_238(pos.method_1031(-100,-1,-100), pos.method_1031(100,1,100))
        );

        if (waiter != null) {
            if (waiter.atCounter()) { // if at counter, make waiter go back to waiting
                if (npc.getIdentity() != 19) {
                    npc.triggerAnim("drink_controller", "bar_grab_drink", player.method_5628());
                } else {
                    npc.triggerAnim("drink_controller", "wheelchair_bar_grab_drink", player.method_5628());
                }

                // At the counter the waiter's clip depends on whether it still has its list. With
                // a list, purloining plays patron_take_both and a plain take plays
                // patron_take_drink; without one, patron_take_drink_no_list plays in both cases.
                if (waiter.hasList()) {
                    // if the drink order is still on the board and the waiter is next to the bar
                    if (shouldPurloin) {
                        waiter.triggerAnim("serve_controller", "patron_take_both");
                    } else {
                        waiter.triggerAnim("serve_controller", "patron_take_drink");
                    }
                } else {
                    waiter.triggerAnim("serve_controller", "patron_take_drink_no_list");
                }

                // Presenting is cleared and cleaning up is set only in the counter case; away from
                // the counter these flags are left as they were.
                waiter.setPresenting(false);
                waiter.setCleaningUp(true);
            } else {
                // if not, npc reaches and takes
                if (npc.getIdentity() != 19) {
                    npc.triggerAnim("drink_controller", "grab_drink", player.method_5628());
                } else {
                    npc.triggerAnim("drink_controller", "wheelchair_grab_drink", player.method_5628());
                }

                // Away from the counter only purloining gives the waiter a clip; a plain take
                // animates just the NPC.
                if (shouldPurloin) {
                    waiter.triggerAnim("serve_controller", "purloin_list");
                }
            }
            if (((SpyGameEssentials) player).getAnimationIndicatorEntity() != null) {
                ((SpyGameEssentials) player).getAnimationIndicatorEntity().tryTriggerFillAnimation(2f);
            }
            // The list flag is cleared on both sides, but the score and the purloin_list task are
            // handled only on the server.
            if (shouldPurloin) {
                waiter.setHasList(false);
                if (!world.field_9236) {
                    class_269 scoreboard = world.method_8428();
                    scoreboard.method_1180(player, scoreboard.method_1170("purloinGuestList")).method_55410(1);

                    GameTracker.getGameTracker().markTaskCompleted(true, "purloin_list");
                }
            }

            // Any found waiter ends with drinkTaken set and the NPC holding a drink. Without a
            // waiter nothing in this method happens at all.
            waiter.setDrinkTaken(true);
            npc.setHoldingDrink(true, player.method_5628());
        }
    }

    private void sipDrink(class_1657 player, NPCEntity npc) {
        if (npc.isHoldingDrink()) {
            if (npc.getIdentity() != 19) {
                npc.triggerAnim("drink_controller", "sip_drink", player.method_5628());
            } else {
                npc.triggerAnim("drink_controller", "wheelchair_sip_drink", player.method_5628());
            }
            // The sip that makes getSips read exactly 3 drops the drink and resets the count;
            // earlier sips only play the clip and fill.
            npc.incrementSips();
            if (npc.getSips() == 3) {
                npc.setHoldingDrink(false, player.method_5628());
                npc.resetSips();
            }
            if (((SpyGameEssentials) player).getAnimationIndicatorEntity() != null) {
                ((SpyGameEssentials) player).getAnimationIndicatorEntity().tryTriggerFillAnimation(2.1667f);
            }
        }
    }

    private void gulpDrink(class_1657 player, NPCEntity npc) { // exact same as sip but will drain your drink in one fell swoop
        if (npc.isHoldingDrink()) {
            if (npc.getIdentity() != 19) {
                npc.triggerAnim("drink_controller", "sip_drink", player.method_5628());
            } else {
                npc.triggerAnim("drink_controller", "wheelchair_sip_drink", player.method_5628());
            }
            // Same clip as a sip, but the drink is dropped and the count reset on the first use,
            // whatever earlier sips left.
            npc.setHoldingDrink(false, player.method_5628());
            npc.resetSips();
            if (((SpyGameEssentials) player).getAnimationIndicatorEntity() != null) {
                ((SpyGameEssentials) player).getAnimationIndicatorEntity().tryTriggerFillAnimation(2.1667f);
            }
        }
    }

    /**
     * Sets the NPC talking, clears doBananaBread and contacting on the player, plays the talk clip
     * for what the NPC holds, then has an NPC spot in range recount its talkers.
     */
    private void startTalking(class_1937 world, class_1657 player, NPCEntity npc) {
        npc.setTalking(true, player.method_5628());
        ((SpyGameEssentials) player).doBananaBread(false);
        ((SpyGameEssentials) player).setContacting(false);

        if (npc.getIdentity() != 19) {  // start "talking" animation for a set amount of time
            // A held book takes precedence over a drink when choosing the clip; with neither, the
            // plain talk clip plays.
            if (npc.isHoldingBook()) {
                npc.triggerAnim("talk_controller", "talk_book", player.method_5628());
            } else if (npc.isHoldingDrink()) {
                npc.triggerAnim("talk_controller", "talk_drink", player.method_5628());
            } else {
                npc.triggerAnim("talk_controller", "talk", player.method_5628());
            }
        } else {
            if (npc.isHoldingBook()) {
                npc.triggerAnim("talk_controller", "wheelchair_talk_book", player.method_5628());
            } else if (npc.isHoldingDrink()) {
                npc.triggerAnim("talk_controller", "wheelchair_talk_drink", player.method_5628());
            } else {
                npc.triggerAnim("talk_controller", "wheelchair_talk", player.method_5628());
            }
        }

        // All three talk handlers pass the same 12f fill value.
        if (((SpyGameEssentials) player).getAnimationIndicatorEntity() != null) {
            ((SpyGameEssentials) player).getAnimationIndicatorEntity().tryTriggerFillAnimation(12f);
        }

        class_243 pos = player.method_19538();
        NPCSpotEntity spot = null;
        // Candidates are NPCSpotEntity instances within 5 blocks horizontally and 1 vertically,
        // excluding the player. The loop keeps the last one whose checkEntityInRange accepts the
        // player, not the closest.
        List<class_1297> possibleSpots = world.method_8333(player, new class_238(pos.method_1031(-5,-1,-5), pos.method_1031(5,1,5)), e -> e instanceof NPCSpotEntity);

        for (class_1297 s : possibleSpots) {
            if ( ((NPCSpotEntity) s).checkEntityInRange(player) ) {
                spot = (NPCSpotEntity) s;
            }
        }
        // With no spot in range the recount is skipped, while the talking state above stays set.
        if (spot != null) {
            spot.updateNumberOfTalkingNpcs(world);
        }
    }

    /**
     * Same as startTalking except that doBananaBread is set true; contacting stays false, which is
     * what separates it from contactDouble.
     */
    private void fakeContactDouble(class_1937 world, class_1657 player, NPCEntity npc) {
        npc.setTalking(true, player.method_5628());
        ((SpyGameEssentials) player).doBananaBread(true);
        ((SpyGameEssentials) player).setContacting(false);

        if (npc.getIdentity() != 19) {
            if (npc.isHoldingBook()) {
                npc.triggerAnim("talk_controller", "talk_book", player.method_5628());
            } else if (npc.isHoldingDrink()) {
                npc.triggerAnim("talk_controller", "talk_drink", player.method_5628());
            } else {
                npc.triggerAnim("talk_controller", "talk", player.method_5628());
            }
        } else {
            if (npc.isHoldingBook()) {
                npc.triggerAnim("talk_controller", "wheelchair_talk_book", player.method_5628());
            } else if (npc.isHoldingDrink()) {
                npc.triggerAnim("talk_controller", "wheelchair_talk_drink", player.method_5628());
            } else {
                npc.triggerAnim("talk_controller", "wheelchair_talk", player.method_5628());
            }
        }

        if (((SpyGameEssentials) player).getAnimationIndicatorEntity() != null) {
            ((SpyGameEssentials) player).getAnimationIndicatorEntity().tryTriggerFillAnimation(12f);
        }

        class_243 pos = player.method_19538();
        NPCSpotEntity spot = null;
        List<class_1297> possibleSpots = world.method_8333(player, new class_238(pos.method_1031(-5,-1,-5), pos.method_1031(5,1,5)), e -> e instanceof NPCSpotEntity);

        for (class_1297 s : possibleSpots) {
            if ( ((NPCSpotEntity) s).checkEntityInRange(player) ) {
                spot = (NPCSpotEntity) s;
            }
        }
        if (spot != null) {
            spot.updateNumberOfTalkingNpcs(world);
        }
    }

    private void contactDouble(class_1937 world, class_1657 player, NPCEntity npc) {
        // same as talking, but will connect to the contact double instead
        npc.setTalking(true, player.method_5628());
        ((SpyGameEssentials) player).doBananaBread(true);
        ((SpyGameEssentials) player).setContacting(true);

        // The clip choice, fill and spot recount from here on repeat startTalking and
        // fakeContactDouble line for line, so a change to one must be copied to the other two to
        // keep them alike.
        if (npc.getIdentity() != 19) {
            if (npc.isHoldingBook()) {
                npc.triggerAnim("talk_controller", "talk_book", player.method_5628());
            } else if (npc.isHoldingDrink()) {
                npc.triggerAnim("talk_controller", "talk_drink", player.method_5628());
            } else {
                npc.triggerAnim("talk_controller", "talk", player.method_5628());
            }
        } else {
            if (npc.isHoldingBook()) {
                npc.triggerAnim("talk_controller", "wheelchair_talk_book", player.method_5628());
            } else if (npc.isHoldingDrink()) {
                npc.triggerAnim("talk_controller", "wheelchair_talk_drink", player.method_5628());
            } else {
                npc.triggerAnim("talk_controller", "wheelchair_talk", player.method_5628());
            }
        }

        if (((SpyGameEssentials) player).getAnimationIndicatorEntity() != null) {
            ((SpyGameEssentials) player).getAnimationIndicatorEntity().tryTriggerFillAnimation(12f);
        }

        class_243 pos = player.method_19538();
        NPCSpotEntity spot = null;
        List<class_1297> possibleSpots = world.method_8333(player, new class_238(pos.method_1031(-5,-1,-5), pos.method_1031(5,1,5)), e -> e instanceof NPCSpotEntity);

        for (class_1297 s : possibleSpots) {
            if ( ((NPCSpotEntity) s).checkEntityInRange(player) ) {
                spot = (NPCSpotEntity) s;
            }
        }
        if (spot != null) {
            spot.updateNumberOfTalkingNpcs(world);
        }
    }

    /**
     * Requires empty hands, takes the first ambassador NPC found in a box 100 blocks out and 2 up
     * or down, and acts only if that ambassador is not moving.
     */
    private void bugAmbassador(class_1937 world, class_1657 player, NPCEntity npc) {
        if (npc.handsEmpty()) {
            List<class_1297> possibleAmbassadors = world.method_8333(player,
                    new class_238(player.method_19538().method_1031(-100,-2,-100), player.method_19538().method_1031(100,2,100)),
                    entity -> (entity instanceof NPCEntity && ((NPCEntity) entity).isAmbassador()));

            if (!possibleAmbassadors.isEmpty()) {
                // getFirst takes the first element in the returned list, not one chosen by
                // distance.
                NPCEntity ambassador = (NPCEntity) possibleAmbassadors.getFirst();

                if (ambassador.notMoving()) { // ambassador's movement is stopped
                    // The score, the bug_ambassador task and the action update happen only on the
                    // server; the side clip below plays on both sides.
                    if (!world.field_9236) {
                        class_269 scoreboard = world.method_8428();
                        scoreboard.method_1180(player, scoreboard.method_1170("bugAmbassador")).method_55410(1);

                        GameTracker.getGameTracker().markTaskCompleted(true, "bug_ambassador");

                        if (player.method_37908() instanceof class_3218 serverWorld) {
                            UpdateActionsCallback.EVENT.invoker().updateActionOptions(serverWorld);
                        }
                    }

                    // Yaw is folded into 0 to 360. Java's % keeps the sign, so -90 stays -90 and
                    // then becomes 270, landing in the positive-X branch.
                    float yaw = npc.method_43078() % 360f;
                    if (npc.method_43078() < 0)
                        yaw = 360 + yaw;

                    boolean onLeft;
                    // Each branch compares the horizontal axis perpendicular to the facing
                    // direction; exact boundary yaws such as 45 or 135 fall through to the final
                    // positive-Z branch.
                    if (yaw > 45 && yaw < 135) { // facing negative X
                        // Example: when facing negative X, an ambassador with a larger Z than the
                        // player counts as on the left.
                        onLeft = ambassador.method_23321() > player.method_23321();
                    } else if (yaw > 135 && yaw < 225) { // facing negative Z
                        onLeft = ambassador.method_23317() < player.method_23317();
                    } else if (yaw > 225 && yaw < 315) { // facing positive X
                        onLeft = ambassador.method_23321() < player.method_23321();
                    } else { // facing positive Z
                        onLeft = ambassador.method_23317() > player.method_23317();
                    }
                    if (onLeft) { // ambassador is on the left
                        if (npc.getIdentity() != 19) {
                            npc.triggerAnim("bug_controller", "bug_left", player.method_5628());
                        } else {
                            npc.triggerAnim("bug_controller", "wheelchair_bug_left", player.method_5628());
                        }
                    } else {
                        if (npc.getIdentity() != 19) {
                            npc.triggerAnim("bug_controller", "bug_right", player.method_5628());
                        } else {
                            npc.triggerAnim("bug_controller", "wheelchair_bug_right", player.method_5628());
                        }
                    }
                }
            }
        }
    }

    /**
     * Scoring and all target work run only on the server, and only when the cooldown is 0. The
     * cooldown is set to 600 at the end of every call, on either side and even when it was not yet
     * 0.
     */
    private void flirtWithTarget(class_1937 world, class_1657 player) {
        if (!world.field_9236) {
            if (((SpyGameEssentials) player).getFlirtCooldown() == 0) {
                class_243 pos = player.method_19538();
                class_238 box = new class_238(pos.method_1031(-100, -2, -100), pos.method_1031(100, 2, 100));
                List<class_1297> targetList =  world.method_8333
                        (
                                player,
                                box,
                                entity -> entity instanceof NPCEntity && ((NPCEntity) entity).isSeductionTarget()
                        );

                // The target is the first matching NPC in a box 100 blocks out and 2 up or down;
                // finding none skips straight to the action update.
                NPCEntity target = targetList.isEmpty() ? null : (NPCEntity) targetList.getFirst();

                if (target != null) {
                    // check your distance from the target
                    int completePercentage = 0;
                    float distance = target.method_5739(player);

                    // Only distances up to 7 earn progress, computed as (7 - distance) * 4.85
                    // truncated. A distance of 3 gives 19 and a distance of 0 gives 33, while
                    // anything farther than 7 adds 0.
                    if (7f - distance >= 0f) {
                        completePercentage = (int) ((7f - distance) * 4.85);
                    }
                    target.setSeductionProgress(target.getSeductionProgress() + completePercentage);

                    // The score and the flirt_with_target task fire when the stored progress reads
                    // exactly 100 after this update.
                    if (target.getSeductionProgress() == 100) {
                        class_269 scoreboard = world.method_8428();
                        scoreboard.method_1180(player, scoreboard.method_1170("flirtWithTarget")).method_55410(1);

                        GameTracker.getGameTracker().markTaskCompleted(true, "flirt_with_target");
                    }

                    // Progress is reported to GameTracker after every server attempt that finds a
                    // target, whether or not it reached 100.
                    GameTracker.getGameTracker().updateFlirtProgress(player, target.getSeductionProgress());
                }

                if (world instanceof class_3218 serverWorld) {
                    UpdateActionsCallback.EVENT.invoker().updateActionOptions(serverWorld);
                }
            }
        }
        ((SpyGameEssentials) player).setFlirtCooldown(600);
    }

    /**
     * ADD_TIME is this same call with shouldAddTime set. setAddingTime is only ever set to true
     * here.
     */
    private void checkWatch(class_1657 player, NPCEntity npc, boolean shouldAddTime) {
        if (npc.getIdentity() != 19) {
            npc.triggerAnim("watch_controller", "check_watch", player.method_5628());
        } else {
            npc.triggerAnim("watch_controller", "wheelchair_check_watch", player.method_5628());
        }
        if (shouldAddTime) {
            ((SpyGameEssentials) player).setAddingTime(true);
        }
        // The watch clip and this 2.5f fill play on both sides for CHECK_WATCH and ADD_TIME alike.
        if (((SpyGameEssentials) player).getAnimationIndicatorEntity() != null) {
            ((SpyGameEssentials) player).getAnimationIndicatorEntity().tryTriggerFillAnimation(2.5f);
        }
    }

    /**
     * Returns true and adjusts positions only when an NPCSpotEntity lies in the small box around
     * the player; with several, the one with the smallest squared distance wins, and ties keep the
     * earlier one.
     */
    private boolean centerWithSpot(class_1297 player, class_1937 world, NPCEntity npc) {
        // find entities of class NPCSpotEntity within half a block
        List<class_1297> entities = world.method_8333(player,
                new class_238(player.method_19538().method_1031(-0.5,-1,-0.5), player.method_19538().method_1031(0.5,1,0.5)),
                e -> e instanceof NPCSpotEntity);

        if (!entities.isEmpty()) {
            class_1297 spot = entities.getFirst();
            // iterate through this list to find the spot closest to the player
            if (entities.size() > 1)
                for (class_1297 e : entities) {
                    if (spot.method_5858(player) > e.method_5858(player))
                        spot = e;
                }

            // The centre is that of the player's own block, not of the spot, and only X and Z
            // change, so the player's height is kept.
            class_243 centered = player.method_24515().method_46558();
            player.method_23327(centered.field_1352, player.method_23318(), centered.field_1350);
            // Only the NPC's body yaw is set, copied from the chosen spot's yaw; the player's own
            // rotation is left alone.
            npc.field_6283 = spot.method_36454();

            return true;
        }

        return false;
    }

    /**
     * Slots 1 to 6 map to their numerals; any other value, including 0 and negatives, becomes
     * "VII".
     */
    private String numToRomanNumeral (int id) {
        return switch (id) {
            case 1 -> "I";
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            case 6 -> "VI";
            default -> "VII";
        };
    }
}
