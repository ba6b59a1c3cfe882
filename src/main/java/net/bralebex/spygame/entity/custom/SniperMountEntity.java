/*
 * Moves a ridden mount along a track of SniperNodeEntity markers that share its track id, one
 * neighbouring node at a time. On the first method_5773 call that finds matching nodes, it sorts
 * them by node id, jumps to the lowest one and points both bracket ids at it. On later calls it
 * runs snapToNode; then, while method_5787() holds, it decays speed, lets updateMotion turn the
 * flags from setInputs into a push toward the next node, and moves by method_5784. The adjusted
 * and shouldBeAdjusted flags, shared by snapToNode and updateMotion, let the bracket ids advance
 * only after the mount has come within 0.5 of a node.
 */
package net.bralebex.spygame.entity.custom;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3532;
import net.minecraft.class_4048;
import net.minecraft.class_8836;

import org.jetbrains.annotations.Nullable;

public class SniperMountEntity extends class_8836 {
    /**
     * Data key for the track id, kept in field_6011 with 99 as the starting value from
     * method_5693, and stored under "Track" by method_5652.
     */
    private static final class_2940<Integer> TRACK_ID;

    /**
     * Input flags written only by setInputs and read by updateMotion; if both are set the push
     * cancels to zero, but left still picks the target node.
     */
    private boolean pressingLeft;
    private boolean pressingRight;
    /**
     * Factor applied to horizontal speed on each call of updateVelocity: 0.25 falls to 0.05, then
     * 0.01, so the mount stops soon after input ends.
     */
    private final float velocityDecay;

    /**
     * Track nodes sorted by ascending node id, and null until a lookup finds at least one, so an
     * empty lookup is retried on the next method_5773 call. Node ids are also used as list
     * indices, which lines up when a track's ids run 0, 1, 2 without gaps.
     */
    private List<SniperNodeEntity> nodes;
    /**
     * Ids of the nodes the mount lies between: -1 until nodes load, equal when it sits on a node,
     * otherwise kept one apart.
     */
    private int leftNodeId;
    private int rightNodeId;
    /**
     * adjusted lets updateMotion step to a new node; shouldBeAdjusted records that the mount is
     * more than 0.5 from both bracket nodes and is waiting to reach one.
     */
    private boolean adjusted;
    private boolean shouldBeAdjusted;


    public SniperMountEntity(class_1299<? extends SniperMountEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.velocityDecay = 0.2f;
        leftNodeId = -1;
        rightNodeId = -1;

    }

    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(TRACK_ID, 99);
    }

    public class_1792 method_7557() {
        return class_1802.field_8162;
    }

    public boolean method_5863() {
        return false;
    }

    protected double method_7490() {
        return 0.0D;
    }

    protected void method_5749(class_2487 nbt) {
        this.setTrackId(nbt.method_10550("Track"));
    }

    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Track", this.getTrackId());
    }

    /**
     * Returns the same offset (0, 1, 0) for every passenger, ignoring dimensions and scaleFactor.
     */
    protected class_243 method_52533(class_1297 passenger, class_4048 dimensions, float scaleFactor) {
        return new class_243(0.0, 1.0, 0.0D);
    }

    /**
     * Returns the entity from method_31483() when it is a class_1309, else defers to
     * super.method_5642().
     */
    @Nullable
    public class_1309 method_5642() {
        class_1297 passenger = this.method_31483();
        class_1309 controller;

        if (passenger instanceof class_1309 livingEntity) {
            controller = livingEntity;
        } else {
            controller = super.method_5642();
        }

        return controller;
    }

    public void method_5773() {
        super.method_5773();

        // Lookup runs only while no nodes are cached; nodes added after a successful lookup are
        // not picked up.
        if (this.nodes == null) {
            // Search box spans 250 in each direction from method_19538(), and the filter keeps
            // nodes whose track id equals this mount's.
            class_238 box = new class_238(method_19538().method_1031(-250, -250, -250), method_19538().method_1031(250, 250, 250));
            List<SniperNodeEntity> nodes = method_37908().method_8390(SniperNodeEntity.class, box, n -> n.getTrackId() == getTrackId());
            if (nodes != null && !nodes.isEmpty()) {
                // Insertion sorts nodes list
                for (int i=1; i< nodes.size(); i++) {
                    // Example: ids [2, 0, 1] become [0, 1, 2]; each key shifts the larger ids one
                    // slot right.
                    SniperNodeEntity key = nodes.get(i);
                    int keyId = nodes.get(i).getNodeId();
                    int j=i-1;
                    while (j >= 0 && nodes.get(j).getNodeId() > keyId) {
                        nodes.set(j+1, nodes.get(j));
                        j--;
                    }
                    nodes.set(j+1, key);
                }
                this.nodes = nodes;
                // Starts on the lowest-id node, copying its coordinates and its method_36454()
                // angle; adjusted is set so the first key press can move off it.
                SniperNodeEntity leftMost = nodes.getFirst();
                method_23327(leftMost.method_23317(),leftMost.method_23318(), leftMost.method_23321());
                method_36456(leftMost.method_36454());
                leftNodeId = leftMost.getNodeId();
                rightNodeId = leftMost.getNodeId();
                adjusted = true;
                shouldBeAdjusted = false;
            }
        } else {
            snapToNode();
            if (method_5787()) {
                this.updateVelocity();
                if (this.method_37908().field_9236) {
                    this.updateMotion();
                }

                // Moves by the vector left after decay and input, whether or not updateMotion ran.
                this.method_5784(class_1313.field_6308, this.method_18798());
            } else {
                // When method_5787() is false the velocity is replaced with class_243.field_1353.
                this.method_18799(class_243.field_1353);
            }
        }
    }

    //  Attempt to align with node if very close
    private void snapToNode() {
        // Any index outside the list skips the check for this call.
        try {
            float leftDistance = this.method_5739(nodes.get(leftNodeId));
            float rightDistance = this.method_5739(nodes.get(rightNodeId));
            // Getting more than 0.5 from both nodes arms the flag, and while it is armed, coming
            // within 0.5 of either node snaps onto it. Example: distances 0.8 and 1.2 arm it;
            // later 0.3 and 1.7 place the mount on the left node.
            if (!shouldBeAdjusted && leftDistance > 0.5f && rightDistance > 0.5f) {
                // Entity flagged to be adjusted
                shouldBeAdjusted = true;
            } else if (shouldBeAdjusted && (leftDistance < 0.5f || rightDistance < 0.5f)) {
                // Entity had warped, updating node ids to correct bounds
                adjusted = true;
                shouldBeAdjusted = false;
                SniperNodeEntity closestNode;
                // The left node wins if both are within range.
                if (leftDistance < 0.5f) {
                    closestNode = nodes.get(leftNodeId);
                } else {
                    closestNode = nodes.get(rightNodeId);
                }
                method_23327(closestNode.method_23317(), closestNode.method_23318(), closestNode.method_23321());
                leftNodeId = closestNode.getNodeId();
                rightNodeId = closestNode.getNodeId();
                adjusted = true;
                shouldBeAdjusted = false;
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    private void updateVelocity() {
        class_243 velocity = this.method_18798();
        // Only the outer two components decay; field_1351 is kept.
        this.method_18800(velocity.field_1352 * this.velocityDecay, velocity.field_1351, velocity.field_1350 * this.velocityDecay);
    }

    protected void updateMotion() {
        // Returns early when method_5782() is false.
        if (!this.method_5782()) {
            return;
        }
        float sidewaysVelocity = 0.0f;
        if (this.pressingLeft) {
            sidewaysVelocity -= 0.25f;
        }
        if (this.pressingRight) {
            sidewaysVelocity += 0.25f;
        }
        // Decides to move to next or previous node
        int nextNode = -1;
        // Target is one past the bracket only while adjusted; otherwise it stays the current id,
        // so input still adds push but the ids don't change. Example: on node 3, pressing right
        // gives 4 and pressing left gives 2.
        if (pressingLeft) {
            nextNode = leftNodeId;
            if (adjusted) {
                nextNode--;
            }
        } else if (pressingRight) {
            nextNode = rightNodeId;
            if (adjusted) {
                nextNode++;
            }
        }
        // An out-of-range target, such as -1 when pressing left on node 0 or when no key is
        // pressed, adds no push, so decay brings the mount to rest.
        if (nextNode >= 0 && nextNode < nodes.size()) {
            // If entity has not warped yet, do not adjust yet
            if (adjusted) {
                if (pressingLeft) {
                    leftNodeId = nextNode;
                    // Keeps the pair neighbouring, at most one id apart.
                    if (rightNodeId > leftNodeId+1) {
                        rightNodeId = leftNodeId + 1;
                    }
                } else {
                    rightNodeId = nextNode;
                    if (leftNodeId < rightNodeId - 1) {
                        leftNodeId = rightNodeId - 1;
                    }
                }
                class_243 pos1 = nodes.get(leftNodeId).method_19538();
                class_243 pos2 = nodes.get(rightNodeId).method_19538();
                // Passes the farther bracket node to method_5702. Stepping right from 3 to 4, node
                // 3 is nearer, so pos2 (node 4) is used. Stepping left from 3 to 2, node 3 is now
                // the nearer right node, so pos1 (node 2) is used and 180 is added to the angle.
                if (method_5739(nodes.get(leftNodeId)) < method_5739(nodes.get(rightNodeId))) {
                    method_5702(class_2183.class_2184.field_9853, pos2);
                } else {
                    method_5702(class_2183.class_2184.field_9853, pos1);
                    method_36456(method_36454() + 180f);
                }
                // Clearing adjusted blocks further steps until snapToNode reaches a node again.
                adjusted = false;
            }
            // The method_36454() angle in degrees times π/180 (90 gives π/2) is scaled by the
            // signed sideways speed and added to the current velocity.
            double x = class_3532.method_15374(-this.method_36454() * (float) (Math.PI / 180.0)) * sidewaysVelocity;
            double z = class_3532.method_15362(this.method_36454() * (float) (Math.PI / 180.0)) * sidewaysVelocity;
            this.method_18799(this.method_18798().method_1031(x, 0.0, z));
        }
    }

    /**
     * Flags persist until the next call; nothing here resets them.
     */
    public void setInputs(boolean pressingLeft, boolean pressingRight) {
        this.pressingLeft = pressingLeft;
        this.pressingRight = pressingRight;
    }

    public int getTrackId() {
        return this.field_6011.method_12789(TRACK_ID);
    }

    public void setTrackId(int id) {
        this.field_6011.method_12778(TRACK_ID, id);
    }

    static {
        TRACK_ID = class_2945.method_12791(SniperMountEntity.class, class_2943.field_13327);
    }

}
