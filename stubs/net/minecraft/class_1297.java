// Stand-in for Minecraft 1.21.1 net.minecraft.entity.Entity: position, rotation, velocity, world, tracked data,
// riding and ticking, kept plain (no physics beyond moving by the given movement).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 implements class_9015 {
    private static final AtomicInteger ID_COUNTER = new AtomicInteger();

    public boolean field_5985;
    public float field_6004;
    public boolean field_6007;
    protected final class_2945 field_6011;
    public int field_6012;

    private int id = ID_COUNTER.incrementAndGet();
    private final class_1299<?> type;
    private class_1937 world;
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    /**
     * Set only through method_24830, since the move below never updates it; Minecraft starts it
     * false and sets it from collisions.
     */
    private boolean onGround = true;
    private boolean removed;
    private class_4050 pose = class_4050.field_18076;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;
    private final class_5819 random = class_5819.method_43047();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        this.method_5693(builder);
        this.field_6011 = builder.build();
    }

    public int method_5628() { return id; }

    /** Host: the client copy of a server entity takes the server's id. */
    public void setId(int id) { this.id = id; }

    public class_1299<?> method_5864() { return type; }

    public class_1937 method_37908() { return world; }

    public void setWorld(class_1937 world) { this.world = world; }

    public class_2945 method_5841() { return field_6011; }

    public class_5819 method_59922() { return random; }

    public class_4050 method_18376() { return pose; }
    public void method_18380(class_4050 pose) { this.pose = pose; }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }

    public class_243 method_19538() { return new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public void method_33574(class_243 pos) { method_23327(pos.field_1352, pos.field_1351, pos.field_1350); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public float method_36455() { return pitch; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public float method_5791() { return yaw; }
    public float method_43078() { return yaw; }

    public class_2350 method_5735() {
        int quarter = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
        return switch (quarter) {
            case 0 -> class_2350.field_11035;
            case 1 -> class_2350.field_11039;
            case 2 -> class_2350.field_11043;
            default -> class_2350.field_11034;
        };
    }

    public class_238 method_5829() {
        class_4048 size = type.getDimensions();
        double half = size.width() / 2.0;
        return new class_238(new class_243(x - half, y, z - half), new class_243(x + half, y + size.height(), z + half));
    }

    /**
     * Height times 0.85 for every type and pose; Minecraft uses the type's eye height, 1.62 for
     * players.
     */
    public float getStandingEyeHeight() { return type.getDimensions().height() * 0.85f; }

    /**
     * tickDelta is ignored here and in method_5828; Minecraft interpolates from the previous
     * tick's position and rotation.
     */
    public class_243 method_5836(float tickDelta) { return new class_243(x, y + getStandingEyeHeight(), z); }

    public class_243 method_5828(float tickDelta) {
        float pitchRad = pitch * ((float) Math.PI / 180.0f);
        float yawRad = -yaw * ((float) Math.PI / 180.0f);
        float yawCos = class_3532.method_15362(yawRad);
        float yawSin = class_3532.method_15374(yawRad);
        float pitchCos = class_3532.method_15362(pitchRad);
        float pitchSin = class_3532.method_15374(pitchRad);
        return new class_243(yawSin * pitchCos, -pitchSin, yawCos * pitchCos);
    }

    /** Rays against the world's non-air blocks; MISS at the end of the range when none is hit. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        // includeFluids is ignored; in Minecraft it decides whether fluids stop the ray.
        class_243 start = method_5836(tickDelta);
        class_243 look = method_5828(tickDelta);
        class_243 end = start.method_1031(look.field_1352 * maxDistance, look.field_1351 * maxDistance, look.field_1350 * maxDistance);
        return world.raycastBlocks(start, end);
    }

    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }

    public boolean method_31481() { return removed; }
    public void method_31472() {
        this.removed = true;
        method_5772();
    }

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }
    public double method_5858(class_1297 other) { return method_19538().method_1025(other.method_19538()); }
    public boolean method_24516(class_1297 other, double radius) { return method_5858(other) < radius * radius; }

    public boolean method_5863() { return !removed; }
    public boolean method_7325() { return false; }
    public boolean method_5715() { return false; }
    public boolean method_5810() { return false; }
    public boolean method_5851() { return false; }
    public int method_22861() { return 0xFFFFFF; }

    public void method_5702(class_2183.class_2184 anchor, class_243 target) {
        // The anchor is ignored and the angles are measured from the feet; Minecraft measures from
        // the anchor's point, such as the eyes.
        class_243 from = method_19538();
        double dx = target.field_1352 - from.field_1352;
        double dy = target.field_1351 - from.field_1351;
        double dz = target.field_1350 - from.field_1350;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        this.pitch = class_3532.method_15393((float) (-(class_3532.method_15349(dy, horizontal) * 180.0 / Math.PI)));
        this.yaw = class_3532.method_15393((float) (class_3532.method_15349(dz, dx) * 180.0 / Math.PI) - 90.0f);
    }

    /** Moves by the given movement; EntityMixin hooks in here, so every move goes through it. */
    public void method_5784(class_1313 type, class_243 movement) {
        method_23327(x + movement.field_1352, y + movement.field_1351, z + movement.field_1350);
    }

    public void method_5773() {
        method_5670();
    }

    public void method_5670() {
        field_6004 = pitch;
        field_6012++;
    }

    /** Ticks a passenger: its own tick, then it is placed on its vehicle. */
    public void method_5842() {
        method_18799(class_243.field_1353);
        method_5773();
        if (vehicle != null)
            vehicle.updatePassengerPosition(this);
    }

    protected void updatePassengerPosition(class_1297 passenger) {
        class_243 offset = method_52533(passenger, passenger.method_5864().getDimensions(), 1.0f);
        passenger.method_23327(x + offset.field_1352, y + offset.field_1351, z + offset.field_1350);
    }

    protected class_243 method_52533(class_1297 passenger, class_4048 dimensions, float scaleFactor) {
        return new class_243(0.0, type.getDimensions().height(), 0.0);
    }

    public boolean method_5804(class_1297 vehicle) {
        // Always succeeds; Minecraft returns false in some cases, such as mounting a vehicle it
        // already rides.
        if (this.vehicle != null)
            method_5848();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.updatePassengerPosition(this);
        return true;
    }

    public void method_5848() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    /** Leaving a vehicle on the player's request (sneaking); PlayerEntityDismountMixin may cancel it. */
    public void method_29239() {
        method_5848();
    }

    public class_1297 method_5854() { return vehicle; }
    public class_1297 method_49694() { return vehicle != null && vehicle.method_5642() == this ? vehicle : null; }
    public List<class_1297> method_5685() { return passengers; }
    public boolean method_5782() { return !passengers.isEmpty(); }
    public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.getFirst(); }
    public class_1309 method_5642() { return null; }

    /** True on the side that moves this entity: the client of the player controlling it, else the server. */
    public boolean method_5787() {
        class_1309 controller = method_5642();
        if (controller instanceof class_1657 player)
            return player.isMainPlayer();
        return !world.field_9236;
    }

    /**
     * A plain string here; Minecraft returns a Text, from the custom name or the type's name.
     */
    public String method_5820() { return type.getIdString() + "#" + id; }

    protected double method_7490() { return 0.0; }

    /** Called when the entity leaves its world. */
    protected void method_5772() {
        method_5848();
        for (class_1297 passenger : new ArrayList<>(passengers))
            passenger.method_5848();
    }

    /** Reads an entity's NBT: the rotation (a [yaw, pitch] list) if given, then its own data. */
    public void method_5651(class_2487 nbt) {
        // Only Rotation is read; Minecraft also reads keys such as Pos and Motion first.
        if (nbt.get("Rotation") instanceof List<?> r && r.size() == 2 && r.get(0) instanceof Number yaw && r.get(1) instanceof Number pitch) {
            method_36456(yaw.floatValue());
            method_36457(pitch.floatValue());
            method_5847(yaw.floatValue());
            method_5636(yaw.floatValue());
        }
        method_5749(nbt);
    }

    public void method_5847(float headYaw) { }

    public void method_5636(float bodyYaw) { }

    public class_2487 method_5647(class_2487 nbt) {
        // Only subclass data is written; Minecraft also writes Pos, Motion and Rotation.
        method_5652(nbt);
        return nbt;
    }

    protected abstract void method_5652(class_2487 nbt);

    protected abstract void method_5693(class_2945.class_9222 builder);

    protected abstract void method_5749(class_2487 nbt);

    @Override
    public String toString() {
        return String.format("%s #%d (%.2f, %.2f, %.2f) yaw=%.1f", type.getIdString(), id, x, y, z, yaw);
    }
}
