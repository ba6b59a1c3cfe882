// Stand-in for Minecraft's entity tracking: keeps the client world's copies of the server's entities in step (same
// ids; position, rotation, velocity, tracked data, riding) and its block states, and carries the local player's own movement back.
package net.minecraft.host;

import net.minecraft.*;

import java.util.HashSet;
import java.util.Set;

final class Replication {
    private Replication() {
    }

    /**
     * Every live server entity is copied straight into the client world on each call, with no
     * tracking range or update interval. Minecraft instead sends only the entities within a
     * player's tracking range, through spawn and update packets.
     */
    static void sync(class_3218 serverWorld, class_310 client, class_3222 localServerPlayer) {
        class_638 world = client.field_1687;
        if (world == null)
            return;
        Set<Integer> live = new HashSet<>();
        for (class_1297 s : serverWorld.getEntities()) {
            if (s.method_31481())
                continue;
            live.add(s.method_5628());
            class_1297 c = world.method_8469(s.method_5628());
            if (c == null) {
                c = s instanceof class_3222 p ? new class_745(world, p.method_5820()) : s.method_5864().method_5883(world);
                c.setId(s.method_5628());
                copyState(s, c);
                c.method_5841().copyFrom(s.method_5841());
                world.method_8649(c);
            } else if (c != client.field_1724 && !(c.method_5787() && c == client.field_1724.method_5854())) {
                copyState(s, c);
            }
            c.method_5841().copyChangedFrom(s.method_5841());
            if (s == localServerPlayer)
                copyInventory(localServerPlayer, client.field_1724);
        }
        for (class_1297 c : world.getEntities())
            if (!live.contains(c.method_5628()))
                world.removeEntity(c);
        world.getBlockStates().clear();
        world.getBlockStates().putAll(serverWorld.getBlockStates());
        for (class_1297 s : serverWorld.getEntities()) {
            class_1297 c = world.method_8469(s.method_5628());
            class_1297 vehicle = s.method_5854() == null ? null : world.method_8469(s.method_5854().method_5628());
            if (c != null && c.method_5854() != vehicle) {
                if (vehicle == null)
                    c.method_5848();
                else
                    c.method_5804(vehicle);
            }
        }
    }

    private static void copyState(class_1297 from, class_1297 to) {
        to.method_23327(from.method_23317(), from.method_23318(), from.method_23321());
        to.method_36456(from.method_36454());
        to.method_36457(from.method_36455());
        to.method_18799(from.method_18798());
        if (from instanceof class_1309 f && to instanceof class_1309 t) {
            t.field_6283 = f.field_6283;
            t.field_6241 = f.field_6241;
        }
        if (from instanceof class_1657 f && to instanceof class_1657 t)
            t.method_5660(f.method_5715());
    }

    /** The server's inventory contents reach the client, as Minecraft's slot updates do. */
    private static void copyInventory(class_3222 from, class_746 to) {
        for (int i = 0; i < class_1661.MAIN_SIZE; i++) {
            class_1799 s = from.method_31548().method_5438(i);
            if (s != to.method_31548().method_5438(i))
                to.method_31548().method_5447(i, s);
        }
    }

    /** The client's own movement (and a vehicle it steers) goes to the server, as Minecraft's move packets do. */
    static void sendClientMovement(class_310 client, class_3222 serverPlayer) {
        class_746 player = client.field_1724;
        if (player == null)
            return;
        class_1297 vehicle = player.method_5854();
        if (vehicle != null && vehicle.method_5787()) {
            class_1297 serverVehicle = serverPlayer.method_37908().method_8469(vehicle.method_5628());
            if (serverVehicle != null) {
                serverVehicle.method_23327(vehicle.method_23317(), vehicle.method_23318(), vehicle.method_23321());
                serverVehicle.method_36456(vehicle.method_36454());
            }
        }
        // The server player moves by the client's position delta with no movement checks and takes
        // the client's velocity. Minecraft's server checks move packets, for example for moving
        // too quickly, before accepting them.
        class_243 delta = player.method_19538().method_1031(-serverPlayer.method_23317(), -serverPlayer.method_23318(), -serverPlayer.method_23321());
        serverPlayer.method_5784(class_1313.field_6305, delta);
        serverPlayer.method_18799(player.method_18798());
        serverPlayer.method_36456(player.method_36454());
        serverPlayer.method_36457(player.method_36455());
        serverPlayer.field_6241 = player.field_6241;
        serverPlayer.method_5660(player.method_5715());
        serverPlayer.method_31548().field_7545 = player.method_31548().field_7545;
    }
}
