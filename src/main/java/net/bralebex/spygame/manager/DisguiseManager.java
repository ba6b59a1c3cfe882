/*
 * Keeps two maps of players by name: which NPC identity each disguised player has, and which
 * players are snipers. One shared instance comes from getDisguiseManager. toggleUser and
 * toggleSniper change this state and, when world.field_9236 is false, send a payload to every
 * player in that world. Receivers rebuild their copies through receiveDisguises and
 * receiveSniperList. Those take lists in the form produced by sendKeys, sendValues and
 * sendSniperList. Players are found by comparing names with the world's player list and are cast
 * to SpyGameEssentials.
 */
package net.bralebex.spygame.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bralebex.spygame.entity.ModEntities;
import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.network.payloads.DisguiseUpdatePayload;
import net.bralebex.spygame.network.payloads.SniperUpdatePayload;
import net.bralebex.spygame.util.NPCIdentity;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class DisguiseManager {

    private HashMap<String, NPCIdentity> identityMap;
    /**
     * addSniper skips duplicates, but receiveSniperList takes whatever list it is given.
     */
    private List<String> sniperList;

    public DisguiseManager() {
        this.identityMap = new HashMap<>();
        this.sniperList = new ArrayList<>();
    }

    /**
     * Stores or overwrites the identity. If a player with that name is in the world, it also
     * attaches a new spy NPCEntity with every holding and highlight flag cleared. If no player
     * matches, only the map changes.
     */
    public void addUser(String user, NPCIdentity identity, class_1937 world) {
        if (!isDisguised(user)) {
            identityMap.put(user, identity);
        }
        else {
            identityMap.replace(user, identity);
        }

        SpyGameEssentials player = null;

        // The loop does not break, so if several players match the name, the last one wins.
        for (class_1657 u : world.method_18456()) {
            if (u.method_5820().equals(user)) {
                player = (SpyGameEssentials) u;
            }
        }
        if (player != null) {
            NPCEntity npc = new NPCEntity(ModEntities.NPC_ENTITY, world);
            npc.setIdentity(identity.getId());
            npc.setSpy(true);
            npc.setHoldingDrink(false);
            npc.setHoldingBook(false);
            npc.setHoldingStatue(false);
            npc.setHighlighted(false);
            npc.setLowlighted(false);
            player.setNpcEntity(npc);
        }
    }

    /**
     * The player keeps their NPC entity. It is only marked not shot and plays a revive animation,
     * and identity id 19 uses "wheelchair_revive" instead.
     */
    public void removeUser(String user, class_1937 world) {
        identityMap.remove(user);

        SpyGameEssentials player = null;

        for (class_1657 u : world.method_18456()) {
            if (u.method_5820().equals(user)) {
                player = (SpyGameEssentials) u;
            }
        }
        if (player != null) {
            if (player.getNpcEntity() != null) {
                NPCEntity npc = player.getNpcEntity();
                npc.setShot(false);
                if (npc.getIdentity() != 19) {
                    npc.triggerAnim("death_controller", "revive");
                }
                else {
                    npc.triggerAnim("death_controller", "wheelchair_revive");
                }
            }
        }
    }

    public void toggleUser(String user, NPCIdentity identity, class_1937 world, boolean shouldDisguise) {
        if (shouldDisguise) {
            addUser(user, identity, world);
        }
        else {
            removeUser(user, world);
        }
        // Only this branch casts to class_3218, so it depends on the field_9236 check. The
        // identity is sent even when the player is being undisguised.
        if (!world.field_9236) {
            for (class_3222 player : PlayerLookup.world((class_3218) world)) {
                ServerPlayNetworking.send(player, new DisguiseUpdatePayload(user, identity, shouldDisguise));
            }
        }
    }

    public boolean isDisguised(String user) {
        return identityMap.containsKey(user);
    }

    public NPCIdentity getIdentityFromUser(String user) {
        return identityMap.get(user);
    }

    /**
     * sendKeys and sendValues copy the same unchanged HashMap, so entries at the same index belong
     * together.
     */
    public List<String> sendKeys() {
        return new ArrayList<>(identityMap.keySet());
    }

    public List<NPCIdentity> sendValues() {
        return new ArrayList<>(identityMap.values());
    }

    /**
     * Pairs entries by index. For example, keys [a, b] with values [x, y] give a→x and b→y. A
     * shorter valueList throws IndexOutOfBoundsException, and extra values are ignored.
     */
    public void receiveDisguises(List<String> keyList, List<NPCIdentity> valueList) {
        HashMap<String, NPCIdentity> newMap = new HashMap<>();
        for (int i = 0; i < keyList.size(); i++) {
            newMap.put(keyList.get(i), valueList.get(i));
        }
        // Replaces the whole map, so any user missing from the lists is no longer disguised.
        identityMap = newMap;
    }

    /**
     * Resets takenShot even when the user is already a sniper, so calling it again gives the
     * player back their shot.
     */
    public void addSniper(String user, class_1937 world) {
        if (!isSniper(user)) {
            sniperList.add(user);
        }

        SpyGameEssentials player = null;

        for (class_1657 u : world.method_18456()) {
            if (u.method_5820().equals(user)) {
                player = (SpyGameEssentials) u;
            }
        }
        if (player != null) {
            player.setTakenShot(false);
        }
    }

    /**
     * List.remove(Object) drops only the first matching name.
     */
    public void removeSniper(String user) { sniperList.remove(user); }

    /**
     * Acts on the shared instance rather than on this, and broadcasts true only when the user was
     * just added.
     */
    public void toggleSniper(String user, class_1937 world) {
        boolean sniper = false;
        if (getDisguiseManager().isSniper(user)) {
            getDisguiseManager().removeSniper(user);
        }
        else {
            getDisguiseManager().addSniper(user, world);
            sniper = true;
        }
        if (!world.field_9236) {
            for (class_3222 player : PlayerLookup.world((class_3218) world)) {
                ServerPlayNetworking.send(player, new SniperUpdatePayload(user, sniper));
            }
        }
    }

    public boolean isSniper(String user) {
        return sniperList.contains(user);
    }

    public List<String> sendSniperList() { return new ArrayList<>(sniperList); }

    /**
     * Keeps the given list itself rather than a copy.
     */
    public void receiveSniperList(List<String> sniperList) { this.sniperList = sniperList; }

    /**
     * Created eagerly when the class loads.
     */
    private static final DisguiseManager disguiseManager = new DisguiseManager();

    public static DisguiseManager getDisguiseManager() {
        return disguiseManager;
    }

}
