/*
 * Marks one point of a track as an entity carrying two integers, a node id and a track id. Both
 * are kept in field_6011 and saved under "Id" and "Track". SniperMountEntity collects nodes by
 * track id and orders them by node id.
 */
package net.bralebex.spygame.entity.custom;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

public class SniperNodeEntity extends class_1297 {
    private static final class_2940<Integer> NODE_ID;
    private static final class_2940<Integer> TRACK_ID;

    public SniperNodeEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Both ids start at 99, the same as a mount's default track id, so unconfigured nodes and
     * mounts match each other.
     */
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(NODE_ID, 99);
        builder.method_56912(TRACK_ID, 99);
    }

    /**
     * Values read here replace the starting 99 values.
     */
    protected void method_5749(class_2487 nbt) {
        this.setNodeId(nbt.method_10550("Id"));
        this.setTrackId(nbt.method_10550("Track"));
    }

    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Id", this.getNodeId());
        nbt.method_10569("Track", this.getTrackId());
    }

    public int getNodeId() {
        return this.field_6011.method_12789(NODE_ID);
    }

    public void setNodeId(int id) {
        this.field_6011.method_12778(NODE_ID, id);
    }

    public int getTrackId() {
        return this.field_6011.method_12789(TRACK_ID);
    }

    public void setTrackId(int id) {
        this.field_6011.method_12778(TRACK_ID, id);
    }

    static {
        NODE_ID = class_2945.method_12791(SniperNodeEntity.class, class_2943.field_13327);
        TRACK_ID = class_2945.method_12791(SniperNodeEntity.class, class_2943.field_13327);
    }
}
