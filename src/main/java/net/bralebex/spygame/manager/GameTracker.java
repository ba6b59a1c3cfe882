/*
 * Tracks one spy game round in a single shared instance and drives server and client reactions to
 * it. startGame writes the timer and task toggles to the world's scoreboard and sends start
 * payloads to every player. setEnding and stopGame then broadcast the later phases, while the
 * client-named methods only flip the same flags without any networking. Task toggles set through
 * toggleTask are read by startGame and updateActionOptions, and stay in force until stopGame calls
 * activateAllTasks. addTimeToGameTimer and the two flirt score updaters do nothing until startGame
 * has stored a scoreboard.
 */
package net.bralebex.spygame.manager;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bralebex.spygame.brain.ModMemoryModules;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.bralebex.spygame.entity.custom.WaiterNPCEntity;
import net.bralebex.spygame.item.ModItems;
import net.bralebex.spygame.network.payloads.ToggleFrustumCulling;
import net.bralebex.spygame.network.payloads.ToggleGameEndingPayload;
import net.bralebex.spygame.network.payloads.ToggleGamePayload;
import net.bralebex.spygame.network.payloads.UpdatePerspectivePayload;
import net.bralebex.spygame.network.payloads.WallaPlaySoundPayload;
import net.bralebex.spygame.util.Actions;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_4051;
import net.minecraft.class_9014;
import net.minecraft.class_9015;
import net.tslat.smartbrainlib.util.BrainUtils;

public class GameTracker {
	/**
	 * Set by startGame or startClientGame and cleared only by the stop methods;
	 * updateActionOptions does nothing while it is false.
	 */
	private boolean gameActive = false;
	/**
	 * Raised by setEnding or setClientEnding; only the stop methods clear it, and startGame leaves
	 * it as it is.
	 */
	private boolean gameEnding = false;
	/**
	 * Per-task toggles, all true by default. toggleTask changes them, startGame mirrors each as 1
	 * or 0 into the scoreboard, and activateAllTasks restores true.
	 */
	private boolean bugTaskActive = true;
	private boolean contactTaskActive = true;
	private boolean flirtTaskActive = true;
	private boolean purloinTaskActive = true;
	private boolean swapTaskActive = true;

	/**
	 * Completion flags set by markTaskCompleted. A completed task stops offering its action in
	 * updateActionOptions, and activateAllTasks clears all five.
	 */
	private boolean bugTaskCompleted = false;
	private boolean contactTaskCompleted = false;
	private boolean flirtTaskCompleted = false;
	private boolean purloinTaskCompleted = false;
	private boolean swapTaskCompleted = false;

	/**
	 * Holder created from the name "$game" on the first startGame and reused afterwards; the timer
	 * and the task toggle entries are stored under it.
	 */
	private class_9015 game;
	/**
	 * Null until the first startGame, which is the condition addTimeToGameTimer and the flirt
	 * updaters check before writing.
	 */
	private class_269 scoreboard;

	public void startGame(class_3218 world) {
		this.gameActive = true;

		// The scoreboard is taken from the world of each start, so a game started in another world
		// writes to that world's scoreboard.
		this.scoreboard = world.method_14170();

		// Game objectives setup
		if(this.game == null) this.game = class_9015.method_55422("$game");
		// Guards against method_55422 yielding null. In that case no game-wide entries are
		// written, but the players are still set up below.
		if(this.game != null) {
			// The timer is reset to 5400 on every start, so time added in an earlier round does
			// not carry over.
			this.scoreboard.method_1180(this.game, this.scoreboard.method_1170("gameTimer")).method_55410(5400);

			// Each toggle becomes 1 when active and 0 when disabled. For example, after
			// toggleTask(false, "swap_statue") the swapTaskActive entry is 0 for this round.
			if(this.bugTaskActive) {
				this.scoreboard.method_1180(this.game, this.scoreboard.method_1170("bugTaskActive")).method_55410(1);
			} else {
				this.scoreboard.method_1180(this.game, this.scoreboard.method_1170("bugTaskActive")).method_55410(0);
			}
			if(this.contactTaskActive) {
				this.scoreboard.method_1180(this.game, this.scoreboard.method_1170("contactTaskActive")).method_55410(1);
			} else {
				this.scoreboard.method_1180(this.game, this.scoreboard.method_1170("contactTaskActive")).method_55410(0);
			}
			if(this.flirtTaskActive) {
				this.scoreboard.method_1180(this.game, this.scoreboard.method_1170("flirtTaskActive")).method_55410(1);
			} else {
				this.scoreboard.method_1180(this.game, this.scoreboard.method_1170("flirtTaskActive")).method_55410(0);
			}
			if(this.purloinTaskActive) {
				this.scoreboard.method_1180(this.game, this.scoreboard.method_1170("purloinTaskActive")).method_55410(1);
			} else {
				this.scoreboard.method_1180(this.game, this.scoreboard.method_1170("purloinTaskActive")).method_55410(0);
			}
			if(this.swapTaskActive) {
				this.scoreboard.method_1180(this.game, this.scoreboard.method_1170("swapTaskActive")).method_55410(1);
			} else {
				this.scoreboard.method_1180(this.game, this.scoreboard.method_1170("swapTaskActive")).method_55410(0);
			}
		}

		// This is server-side logic that syncs clients and sets up whether players have special camera mechanics
		for(class_3222 player : PlayerLookup.world(world)) {
			// Every player in the world is told the game started, whatever their role.
			ServerPlayNetworking.send(player, new ToggleGamePayload(true));

			// Disguised players get UpdatePerspectivePayload(70, true) and have their per-task and
			// flirt entries zeroed, so progress from an earlier round is gone.
			if(DisguiseManager.getDisguiseManager().isDisguised(player.method_5820())) {
				ServerPlayNetworking.send(player, new UpdatePerspectivePayload(70, true));
				this.scoreboard.method_1180(player, this.scoreboard.method_1170("bugAmbassador")).method_55410(0);
				this.scoreboard.method_1180(player, this.scoreboard.method_1170("contactDoubleAgent")).method_55410(0);
				this.scoreboard.method_1180(player, this.scoreboard.method_1170("flirtWithTarget")).method_55410(0);
				this.scoreboard.method_1180(player, this.scoreboard.method_1170("purloinGuestList")).method_55410(0);
				this.scoreboard.method_1180(player, this.scoreboard.method_1170("swapStatue")).method_55410(0);

				this.scoreboard.method_1180(player, this.scoreboard.method_1170("flirtProgress")).method_55410(0);
				this.scoreboard.method_1180(player, this.scoreboard.method_1170("flirtCooldown")).method_55410(0);

				// Every player, the disguised one included, is sent a culling toggle carrying the
				// disguised player's entity id. With two disguised players among five, ten such
				// payloads go out.
				for(class_3222 p2 : PlayerLookup.world(world)) {
					ServerPlayNetworking.send(p2, new ToggleFrustumCulling(true, player.method_5628()));
				}
			} else if(DisguiseManager.getDisguiseManager().isSniper(player.method_5820())) {
				// Snipers only receive a different perspective payload and keep their scores. A
				// player matching both roles is handled as disguised, because that check comes
				// first.
				ServerPlayNetworking.send(player, new UpdatePerspectivePayload(45, false));
			}

			// Each player is sent the walla payload keyed by their own entity id.
			ServerPlayNetworking.send(player, new WallaPlaySoundPayload(player.method_5628()));
		}
	}

	/**
	 * Flag-only counterpart of startGame, with no scoreboard or network work.
	 */
	public void startClientGame() {
		this.gameActive = true;
	}

	/**
	 * Ends the round for every player in the world and then calls activateAllTasks, so task
	 * toggles set before this round apply only until here.
	 */
	public void stopGame(class_3218 world) {
		this.gameActive = false;
		this.gameEnding = false;

		// This is server-side logic that syncs clients and resets field of view for spy
		for(class_3222 player : PlayerLookup.world(world)) {
			ServerPlayNetworking.send(player, new ToggleGamePayload(false));

			if (DisguiseManager.getDisguiseManager().isDisguised(player.method_5820())) {
				// Disguised players and snipers get the same (0, false) payload; other players get
				// none.
				ServerPlayNetworking.send(player, new UpdatePerspectivePayload(0, false));
			} else if (DisguiseManager.getDisguiseManager().isSniper(player.method_5820())) {
				ServerPlayNetworking.send(player, new UpdatePerspectivePayload(0, false));
			}

			// Unlike startGame, culling is switched off for every player, not only disguised ones,
			// so n players cause n times n payloads. Each player's flirt cooldown is then zeroed
			// through SpyGameEssentials.
			for (class_3222 p2 : PlayerLookup.world(world)) {
				ServerPlayNetworking.send(p2, new ToggleFrustumCulling(false, player.method_5628()));
			}

			((SpyGameEssentials) player).setFlirtCooldown(0);
		}

		// Runs after the per-player loop. It resets toggles and completion flags but leaves the
		// scoreboard entries as startGame wrote them.
		activateAllTasks();
	}

	/**
	 * Clears both flags and the flirt cooldown on the object reached through
	 * class_310.method_1551().field_1724, without touching the task toggles.
	 */
	public void stopClientGame() {
		this.gameActive = false;
		this.gameEnding = false;
		((SpyGameEssentials) class_310.method_1551().field_1724).setFlirtCooldown(0);
	}

	/**
	 * Only marks the ending phase and notifies players; gameActive stays true until stopGame.
	 */
	public void setEnding(class_3218 world) {
		this.gameEnding = true;
		for(class_3222 player : PlayerLookup.world(world)) {
			ServerPlayNetworking.send(player, new ToggleGameEndingPayload(true));
		}
	}

	public void setClientEnding() {
		this.gameEnding = true;
	}

	public boolean isGameActive() {
		return this.gameActive;
	}

	public boolean isGameEnding() {
		return this.gameEnding;
	}

	/**
	 * Task names are matched exactly, and an unknown name is silently ignored, unlike toggleTask
	 * which reports it. Passing false clears a completion, which makes the task's action offerable
	 * again.
	 */
	public void markTaskCompleted(boolean completed, String taskName) {
		switch(taskName) {
			case "bug_ambassador":
				this.bugTaskCompleted = completed;
				break;
			case "contact_double_agent":
				this.contactTaskCompleted = completed;
				break;
			case "flirt_with_target":
				this.flirtTaskCompleted = completed;
				break;
			case "purloin_list":
				this.purloinTaskCompleted = completed;
				break;
			case "swap_statue":
				this.swapTaskCompleted = completed;
				break;
		}
	}

	/**
	 * Returns false only when the name matches none of the five tasks, leaving every toggle
	 * unchanged. A toggle made during a round is seen by updateActionOptions at once, but reaches
	 * the scoreboard only at the next startGame.
	 */
	public boolean toggleTask(boolean toggle, String taskName) {
		boolean worked = true;
		switch(taskName) {
			case "bug_ambassador":
				this.bugTaskActive = toggle;
				break;
			case "contact_double_agent":
				this.contactTaskActive = toggle;
				break;
			case "flirt_with_target":
				this.flirtTaskActive = toggle;
				break;
			case "purloin_list":
				this.purloinTaskActive = toggle;
				break;
			case "swap_statue":
				this.swapTaskActive = toggle;
				break;
			default:
				worked = false;
				break;
		}

		return worked;
	}

	/**
	 * Called by stopGame; restores the default state of every task active and none completed.
	 */
	public void activateAllTasks() {
		this.bugTaskActive = true;
		this.contactTaskActive = true;
		this.flirtTaskActive = true;
		this.purloinTaskActive = true;
		this.swapTaskActive = true;

		this.bugTaskCompleted = false;
		this.contactTaskCompleted = false;
		this.flirtTaskCompleted = false;
		this.purloinTaskCompleted = false;
		this.swapTaskCompleted = false;
	}

	/**
	 * Rebuilds the action items in the first nine inventory slots from the player's surroundings.
	 * It requires the player to carry an NPC entity, which is dereferenced without a null check.
	 * Nothing happens while no game is active. While the NPC is moving or busy animating, the list
	 * stays empty and the clearing path at the end is taken.
	 */
	public void updateActionOptions(class_1937 world, class_1657 player) {
		if (this.isGameActive()) {
			List<class_1799> actions = new ArrayList<>();
			SpyGameEssentials user = (SpyGameEssentials) player;
			NPCEntity npc = user.getNpcEntity();
			boolean moving = user.getNpcEntity().shouldAnimateMoving();
			boolean animating = user.isBusyAnimating();

			if (!moving && !animating) {
				class_243 pos = player.method_19538();
				NPCSpotEntity spot = null;
				// Spots are searched in a box 10 wide and 2 tall around the player. If several
				// report the player in range, the last one in the list is used.
				List<class_1297> possibleSpots = world.method_8333(player,
						new class_238(pos.method_1031(-5.0f, -1.0f, -5.0f), pos.method_1031(5.0f, 1.0f, 5.0f)),
						e -> e instanceof NPCSpotEntity);
				for (class_1297 s : possibleSpots) {
					if (((NPCSpotEntity) s).checkEntityInRange(player)) {
						spot = (NPCSpotEntity) s;
					}
				}

				// VIP roles are looked up in a 400 by 400 box, while the waiter is the one
				// returned from a 200 by 200 box.
				List<class_1297> possibleVips = world.method_8333(player, new class_238(
						pos.method_1031(-200.0f, -1.0f, -200.0f), pos.method_1031(200.0f, 1.0f, 200.0f)),
						e -> e instanceof NPCEntity);
				WaiterNPCEntity waiter = world.method_21726(WaiterNPCEntity.class,
						class_4051.field_18092, player, pos.method_10216(), pos.method_10214(), pos.method_10215(),
						new class_238(pos.method_1031(-100.0f, -1.0f, -100.0f), pos.method_1031(100.0f, 1.0f, 100.0f)));

				NPCEntity doubleAgent = null;
				NPCEntity seductionTarget = null;
				NPCEntity ambassador = null;
				// Roles are checked in the order double agent, seduction target, ambassador, so an
				// entity flagged for several counts only for the first. If several entities share
				// a role, the last one found wins.
				for (class_1297 e : possibleVips) {
					NPCEntity entity = (NPCEntity) e;
					if (entity.isDoubleAgent()) {
						doubleAgent = entity;
					} else if (entity.isSeductionTarget()) {
						seductionTarget = entity;
					} else if (entity.isAmbassador()) {
						ambassador = entity;
					}
				}

				if (spot != null) {
					// A circle spot always yields exactly two actions: one talk action, either
					// interrupt or start, and one contact action, either real or fake.
					if (spot.isCircle()) {
						// If someone else is talking, the action is interrupt
						if (spot.getNumberOfTalkingNpcs() > 0) {
							class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
							itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.INTERRUPT);
							actions.add(itemStack);
						} else {
							// Default (no one talking) action is start talking
							class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
							itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.START_TALKING);
							actions.add(itemStack);
						}

						// If the double agent is in range and that task is active and not completed, prompt spy to contact
						if (doubleAgent != null && spot.checkEntityInRange(doubleAgent) && this.contactTaskActive && !this.contactTaskCompleted) {
							class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
							itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.CONTACT_DOUBLE);
							actions.add(itemStack);
							// Fake rp which shows non spies a corrupt activity
						} else {
							class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
							itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.FAKE_CONTACT_DOUBLE);
							actions.add(itemStack);
						}
					}
					// Only add category specific activities if the top level isn't a circle
					else {
						// Type values 1 to 4 select statue, book, bar and watch actions; any other
						// value adds nothing here.
						switch (spot.getTypeData()) {
							// Statue case - Can grab statues, swap with actual
							case 1:
								// Empty hands offer a grab. Holding a statue offers a place, plus
								// the swap while that task is active and not completed.
								if (npc.handsEmpty()) {
									class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
									itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.GRAB_STATUE);
									actions.add(itemStack);
								} else if (npc.isHoldingStatue()) {
									class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
									itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.PLACE_STATUE);
									actions.add(itemStack);

									if (this.swapTaskActive && !this.swapTaskCompleted) {
										class_1799 itemStack2 = new class_1799(ModItems.ACTION_ITEM, 1);
										itemStack2.method_57379(ModItems.ACTION_COMPONENT, Actions.SWAP_STATUE);
										actions.add(itemStack2);
									}
								}
								break;
							// Book case - Can grab books, start reading a held book, stop reading held book
							case 2:
								// A held book always offers PLACE_BOOK plus exactly one of start
								// or stop reading, depending on isReadingBook.
								if (!npc.isHoldingBook() && npc.handsEmpty()) {
									class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
									itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.GRAB_BOOK);
									actions.add(itemStack);
								} else if (npc.isHoldingBook()) {
									if (npc.isReadingBook()) {
										class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
										itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.STOP_READING);
										actions.add(itemStack);
									} else {
										class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
										itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.START_READING);
										actions.add(itemStack);
									}

									class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
									itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.PLACE_BOOK);
									actions.add(itemStack);
								}
								break;
							// Bar case - Order drink and interact with waiter if first in line
							case 3:
								// Orders are offered only while the waiter is at the counter and
								// the player is neither queued in BAR_SERVE_LIST nor the waiter's
								// current target. A null memory counts as not queued or not
								// targeted.
								if (npc.handsEmpty() && waiter != null) {
									if (waiter.atCounter()) {
										List<class_1309> barList = BrainUtils.getMemory(waiter,
												ModMemoryModules.BAR_SERVE_LIST);
										class_1309 target = BrainUtils.getMemory(waiter,
												ModMemoryModules.NPC_TARGET);
										if (barList == null || !barList.contains(player)) {
											// Entity ids are compared rather than the objects
											// themselves.
											if (target == null || target.method_5628() != player.method_5628()) {
												class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
												itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.ORDER_DRINK);
												actions.add(itemStack);

												class_1799 itemStack2 = new class_1799(ModItems.ACTION_ITEM, 1);
												itemStack2.method_57379(ModItems.ACTION_COMPONENT, Actions.DEMAND_DRINK);
												actions.add(itemStack2);
											}
										}
									}
								}
								break;
							// Watch case - Check time and add time to game timer
							case 4:
								// With empty hands, both CHECK_WATCH and ADD_TIME are offered.
								// With a book, the read toggle is offered but, unlike the book
								// spot, no PLACE_BOOK.
								if (npc.handsEmpty()) {
									class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
									itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.CHECK_WATCH);
									actions.add(itemStack);

									class_1799 itemStack2 = new class_1799(ModItems.ACTION_ITEM, 1);
									itemStack2.method_57379(ModItems.ACTION_COMPONENT, Actions.ADD_TIME);
									actions.add(itemStack2);
								} else if (npc.isHoldingBook()) {
									if (npc.isReadingBook()) {
										class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
										itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.STOP_READING);
										actions.add(itemStack);
									} else {
										class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
										itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.START_READING);
										actions.add(itemStack);
									}
								}
								break;
							default:
								break;
						}
					}
					// These are for activities that aren't specific to categories. Flirt is based on proximity to target,
					// bug is based on proximity to ambassador and lack of items in hand.
					if (this.flirtTaskActive && !this.flirtTaskCompleted && seductionTarget != null && spot.checkEntityInRange(seductionTarget)) {
						// Flirt is offered only when the cooldown is exactly 0; any other value
						// hides it until the cooldown returns to 0.
						int flirtCooldown = ((SpyGameEssentials) player).getFlirtCooldown();
						if(flirtCooldown == 0) {
							class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
							itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.FLIRT_WITH_TARGET);
							actions.add(itemStack);
						}
					}

					// Bugging needs empty hands, the ambassador inside the spot's range, and
					// player.method_5739(ambassador) below 1.0, all rechecked on each rebuild.
					if (this.bugTaskActive && !this.bugTaskCompleted && ambassador != null) {
						if (npc.handsEmpty() && spot.checkEntityInRange(ambassador) && player.method_5739(ambassador) < 1.0f) {
							class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
							itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.BUG_AMBASSADOR);
							actions.add(itemStack);
						}

					}
				}

				// Actions that can occur anytime so long as waiter is around
				if (waiter != null) {
					// This block runs whether or not a spot was found. Away from the counter with
					// empty hands, ORDER_DRINK is offered unless the waiter is presenting to this
					// very player.
					if ((!waiter.atCounter()) && (npc.handsEmpty())) {
						// If waiter is out getting a drink, the interaction is chat about drinks
						if (waiter.isPresenting()) {
							class_1309 target = BrainUtils.getMemory(waiter, ModMemoryModules.NPC_TARGET);
							if (target == null || target.method_5628() != player.method_5628()) {
								class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
								itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.ORDER_DRINK);
								actions.add(itemStack);
							}
						} else {
							class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
							itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.ORDER_DRINK);
							actions.add(itemStack);
						}
					}
					// When the waiter presents to this player, TAKE_DRINK is offered with empty
					// hands. PURLOIN_LIST joins it while that task is open and the waiter has a
					// list.
					if (waiter.isPresenting()) {
						class_1309 target = BrainUtils.getMemory(waiter, ModMemoryModules.NPC_TARGET);
						if (target != null && target.method_5628() == player.method_5628()) {
							if (npc.handsEmpty()) {
								class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
								itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.TAKE_DRINK);
								actions.add(itemStack);

								// If picking up a drink, allow for purloin
								if(this.purloinTaskActive && !this.purloinTaskCompleted) {
									if(waiter.hasList() && npc.handsEmpty()) {
										class_1799 itemStack2 = new class_1799(ModItems.ACTION_ITEM, 1);
										itemStack2.method_57379(ModItems.ACTION_COMPONENT, Actions.PURLOIN_LIST);
										actions.add(itemStack2);
									}
								}
							}
						}
					}
				}

				// If the NPC is holding a drink they can sip/gulp their drink
				if (npc.isHoldingDrink()) {
					// Drink actions depend only on holding a drink, not on the spot or the waiter.
					class_1799 itemStack = new class_1799(ModItems.ACTION_ITEM, 1);
					itemStack.method_57379(ModItems.ACTION_COMPONENT, Actions.SIP_DRINK);
					actions.add(itemStack);

					class_1799 itemStack2 = new class_1799(ModItems.ACTION_ITEM, 1);
					itemStack2.method_57379(ModItems.ACTION_COMPONENT, Actions.GULP_DRINK);
					actions.add(itemStack2);
				}
			}
			class_1661 inventory = player.method_31548();

			// With no actions, method_5448 is called on the inventory instead of the per-slot
			// loop.
			if (actions.isEmpty()) {
				inventory.method_5448();
			} else {
				// Only nine actions fit, and any beyond the ninth are dropped. For example, three
				// actions fill slots 0 to 2 with ACTION_SLOT 1 to 3, and slots 3 to 8 are set to
				// class_1799.field_8037 even if they held other items.
				for (int i = 0; i < 9; i++) {
					if (i < actions.size()) {
						class_1799 newStack = actions.get(i);
						// ACTION_SLOT is set before comparing, but the comparison looks only at
						// ACTION_COMPONENT, so an identical action with a new number is not
						// replaced.
						newStack.method_57379(ModItems.ACTION_SLOT, i + 1);
						class_1799 currentStack = inventory.method_5438(i);

						// A slot that already shows the same action is left alone. An empty slot
						// takes the action; a slot holding another item matches neither branch and
						// is never overwritten.
						if (currentStack != class_1799.field_8037 && currentStack.method_57826(ModItems.ACTION_COMPONENT)) {
							if (!currentStack.method_57824(ModItems.ACTION_COMPONENT).equals(newStack.method_57824(ModItems.ACTION_COMPONENT))) {
								inventory.method_5447(i, newStack);
							}
						} else if (currentStack.method_7960()) {
							inventory.method_7367(i, newStack);
						}
					} else {
						inventory.method_5447(i, class_1799.field_8037);
					}
				}
			}
		}
	}

	/**
	 * Eagerly created single instance shared by all callers, so the server and client-named
	 * methods update the same fields.
	 */
	private final static GameTracker gameTracker = new GameTracker();

	public static GameTracker getGameTracker() {
		return gameTracker;
	}

	/**
	 * Plays the sound only to players who are disguised or snipers, whether or not a game is
	 * active.
	 */
	public static void playSoundToPlayers(class_3218 world, class_3414 sound, class_3419 category, float volume, float pitch) {
		for(class_3222 player : PlayerLookup.world(world)) {
			boolean isSpy = DisguiseManager.getDisguiseManager().isDisguised(player.method_5820());
			boolean isSniper = DisguiseManager.getDisguiseManager().isSniper(player.method_5820());
			if(isSpy || isSniper) {
				player.method_17356(
						sound,
						category,
						volume,
						pitch
				);
			}
		}
	}

	/**
	 * Adds only while the timer is zero or more, so a timer that has gone negative stays as it is.
	 * With the timer at 100, adding 600 gives 700, and a negative time subtracts. Nothing happens
	 * before the first startGame.
	 */
	public void addTimeToGameTimer(int time) {
		if(this.game != null && this.scoreboard != null) {
			class_9014 score = this.scoreboard.method_1180(this.game, this.scoreboard.method_1170("gameTimer"));
			if(score.method_55409() >= 0) {
				score.method_55414(time);
			}
		}
	}

	/**
	 * Writes the player's own flirtCooldown entry and is ignored before the first startGame. This
	 * method itself leaves the SpyGameEssentials cooldown untouched.
	 */
	public void updateFlirtCooldown(class_1657 player, int cooldown) {
		if(this.scoreboard != null) {
			this.scoreboard.method_1180(player, this.scoreboard.method_1170("flirtCooldown")).method_55410(cooldown);
		}
	}

	/**
	 * Follows the same rules as updateFlirtCooldown, for the flirtProgress entry that startGame
	 * zeroes for disguised players.
	 */
	public void updateFlirtProgress(class_1657 player, int progress) {
		if(this.scoreboard != null) {
			this.scoreboard.method_1180(player, this.scoreboard.method_1170("flirtProgress")).method_55410(progress);
		}
	}
}
