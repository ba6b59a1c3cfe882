/*
 * Marks a place where NPCs stand. A spot is either a circle, whose footprint grows with its size,
 * or a straight spot, whose length comes from its type and whose axis follows its facing: along x
 * when facing north or south, along z otherwise. All state lives in synced tracked data, and only
 * the type is saved. isFull counts entities in a box over the spot, generateOpenPosition picks a
 * random point on it, and checkEntityInRange tests whether an entity stands on it.
 * updateNumberOfTalkingNpcs counts talking NPCs nearby, treating disguised players as their NPCs.
 */
package net.bralebex.spygame.entity.custom;

import java.util.List;
import java.util.Random;

import net.bralebex.spygame.manager.DisguiseManager;
import net.bralebex.spygame.network.events.UpdateActionsCallback;
import net.bralebex.spygame.util.SpyGameEssentials;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

public class NPCSpotEntity extends class_1297 {
    /**
     * Each key is registered against NPCSpotEntity and synced to clients. This class writes only
     * TYPE to NBT; CIRCLE and SIZE are set through the protected setters, as
     * ConversationCircleEntity does.
     */
    private static final class_2940<Boolean> CIRCLE = class_2945.method_12791(NPCSpotEntity.class, class_2943.field_13323);
    private static final class_2940<Integer> SIZE = class_2945.method_12791(NPCSpotEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> TYPE = class_2945.method_12791(NPCSpotEntity.class, class_2943.field_13327);
    private static final class_2940<Float> GLOW_BRIGHTNESS = class_2945.method_12791(NPCSpotEntity.class, class_2943.field_13320);
    private static final class_2940<Boolean> GLOWING = class_2945.method_12791(NPCSpotEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> FADING_IN = class_2945.method_12791(NPCSpotEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> FADING_OUT = class_2945.method_12791(NPCSpotEntity.class, class_2943.field_13323);
    private static final class_2940<Integer> NUMBER_TALKING = class_2945.method_12791(NPCSpotEntity.class, class_2943.field_13327);

    public NPCSpotEntity(class_1299<? extends NPCSpotEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Defaults: a straight spot of type 2 and size 0, with no glow or fading and no talking
        // NPCs counted.
        builder.method_56912(CIRCLE, false);
        builder.method_56912(GLOWING, false);
        builder.method_56912(FADING_IN, false);
        builder.method_56912(FADING_OUT, false);
        builder.method_56912(GLOW_BRIGHTNESS, (float) 0);
        builder.method_56912(SIZE, 0);
        builder.method_56912(TYPE, 2);
        builder.method_56912(NUMBER_TALKING, 0);
    }

    /**
     * The tick override is empty, so the spot never moves or changes by itself; every change goes
     * through the methods below.
     */
    @Override
    public void method_5773() {}

    @Override
    protected void method_5749(class_2487 nbt) {
        // Applies to every spot except a ConversationCircleEntity, which keeps its default type.
        if (!(this instanceof ConversationCircleEntity)) {
            // a missing or zero type falls back to the default type 2
            if (nbt.method_10550("Type") == 0) this.setType(2);
            else this.setType(nbt.method_10550("Type"));
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Type", this.getTypeData());
    }

    /**
     * The circle flag is checked before the type, so a circle's size alone decides its box and
     * threshold. Straight spots of any type other than 1 or 2 are never reported full. Every box
     * reaches one block above and one block below the spot.
     */
    public boolean isFull(class_1937 world) {
        boolean isFull = false;
        class_243 pos = this.method_19538();
        if (this.isCircle()) {
            // Example: size 1 checks a 2 by 2 block area and is full at 4 entities; size 3 checks
            // a 4 by 4 area and is full at 8; every other size, including 0 and 2, checks a 3 by 3
            // area and is full at 6.
            switch (this.getSize()) {
                case 1 -> {
                    List<class_1309> entities = world.method_8390(class_1309.class, new class_238(pos.method_1031(-1, -1, -1), pos.method_1031(1, 1, 1)), (entity) -> true);
                    isFull = entities.size() >= 4;
                }
                case 3 -> {
                    List<class_1309> entities = world.method_8390(class_1309.class, new class_238(pos.method_1031(-2, -1, -2), pos.method_1031(2, 1, 2)), (entity) -> true);
                    isFull = entities.size() >= 8;
                }
                default -> {
                    List<class_1309> entities = world.method_8390(class_1309.class, new class_238(pos.method_1031(-1.5, -1, -1.5), pos.method_1031(1.5, 1, 1.5)), (entity) -> true);
                    isFull = entities.size() >= 6;
                }
            }
        }
        else if (this.getTypeData() == 1) {
            // A type 1 spot holds a single occupant, so any entity in its 1 by 1 block area fills
            // it.
            List<class_1309> entities = world.method_8390(class_1309.class, new class_238(pos.method_1031(-0.5, -1, -0.5), pos.method_1031(0.5, 1, 0.5)), (entity) -> true);
            isFull = !entities.isEmpty();
        }
        else if (this.getTypeData() == 2) {
            List<class_1309> entities;
            // facing north or south: the spot stretches along x
            if (this.method_5735().equals(class_2350.field_11043) || this.method_5735().equals(class_2350.field_11035)) {
                entities = world.method_8390(class_1309.class, new class_238(pos.method_1031(-1, -1, -0.5), pos.method_1031(1, 1, 0.5)), (entity) -> true);
            }
            else entities = world.method_8390(class_1309.class, new class_238(pos.method_1031(-0.5, -1, -1), pos.method_1031(0.5, 1, 1)), (entity) -> true);
            // A type 2 spot is full at two entities in its 2 by 1 block area.
            isFull = entities.size() >= 2;
        }

        return isFull;
    }

    public class_243 generateOpenPosition() {
        Random rand = new Random();
        class_243 pos;
        // A circle returns a point on a ring, not inside it, at a random angle with radius
        // upperBound / 3. Size 2 gives a radius of 1, size 3 gives 4/3, and any other size gives
        // 2/3.
        if (this.isCircle()) {
            float upperBound = switch (this.getSize()) {
                case 2 -> 3;
                case 3 -> 4;
                default -> 2;
            };
            float angle = rand.nextFloat() * (float) Math.PI * 2;
            pos = new class_243(Math.cos(angle) * upperBound / 3 + this.method_23317(), this.method_23318(), Math.sin(angle) * upperBound / 3 + this.method_23321());
        }
        else {
            // A straight spot varies one coordinate along its axis and keeps y and the other
            // coordinate. Example: a type 3 spot facing east keeps x and draws z from [z - 2, z +
            // 2). Types without a case, including 1, get a spread of 0.1.
            float bounds = switch (this.getTypeData()) {
                case 2 -> 1;
                case 3 -> 2;
                case 4 -> 4;
                default -> 0.1f;
            };
            if (this.method_5735().equals(class_2350.field_11043) || this.method_5735().equals(class_2350.field_11035)) {
                float x = rand.nextFloat((float) this.method_23317() - bounds, (float) this.method_23317() + bounds);
                pos = new class_243(x, this.method_23318(), this.method_23321());
            }
            else {
                float z = rand.nextFloat((float) this.method_23321() - bounds, (float) this.method_23321() + bounds);
                pos = new class_243(this.method_23317(), this.method_23318(), z);
            }
        }

        return pos;
    }

    /**
     * Straight spots compare horizontal position only and ignore y. Every bound is strict, so an
     * entity exactly on an edge is out of range.
     */
    public boolean checkEntityInRange(class_1297 test) {
        class_243 pos = this.method_19538();
        class_243 testPos = test.method_19538();
        boolean inRange;

        if (this.isCircle()) {
            // The circle range equals the size, except that size 1 widens to 1.5; size 2 gives 2
            // and size 3 gives 3.
            float range = this.getSize();
            if (this.getSize() == 1) range += 0.5f;
            inRange = this.method_5739(test) < range;
        }
        else {
            double x = pos.method_10216();
            double z = pos.method_10215();
            double x2 = testPos.method_10216();
            double z2 = testPos.method_10215();

            // A type 1 spot covers a 1 by 1 block square. Types 3 and 4 run 4 and 8 blocks along
            // the facing axis, every other type runs 2 blocks, and all are 1 block across.
            // Example: a type 3 spot facing north at x 10 accepts x strictly between 8 and 12.
            if (this.getTypeData() == 1) inRange = x2 > x - 0.5 && x2 < x + 0.5 && z2 > z - 0.5 && z2 < z + 0.5;
            else if (this.getTypeData() == 3) {
                if (this.method_5735().equals(class_2350.field_11043) || this.method_5735().equals(class_2350.field_11035)) {
                    inRange = x2 > x - 2 && x2 < x + 2 && z2 > z - 0.5 && z2 < z + 0.5;
                }
                else inRange = x2 > x - 0.5 && x2 < x + 0.5 && z2 > z - 2 && z2 < z + 2;
            }
            else if (this.getTypeData() == 4) {
                if (this.method_5735().equals(class_2350.field_11043) || this.method_5735().equals(class_2350.field_11035)) {
                    inRange = x2 > x - 4 && x2 < x + 4 && z2 > z - 0.5 && z2 < z + 0.5;
                }
                else inRange = x2 > x - 0.5 && x2 < x + 0.5 && z2 > z - 4 && z2 < z + 4;
            }
            else {
                if (this.method_5735().equals(class_2350.field_11043) || this.method_5735().equals(class_2350.field_11035)) {
                    inRange = x2 > x - 1 && x2 < x + 1 && z2 > z - 0.5 && z2 < z + 0.5;
                }
                else inRange = x2 > x - 0.5 && x2 < x + 0.5 && z2 > z - 1 && z2 < z + 1;
            }
        }

        return inRange;
    }

    /**
     * The shape setters are protected, so only this class and its subclasses change circle, size
     * and type. The glow, fade and brightness values have public setters and are only stored here.
     */
    protected void setCircle(boolean circle) {this.method_5841().method_12778(CIRCLE, circle);}
    public boolean isCircle() {return this.method_5841().method_12789(CIRCLE);}

    protected void setSize(int size) {this.method_5841().method_12778(SIZE, size);}
    public int getSize() {return this.method_5841().method_12789(SIZE);}

    protected void setType(int type) {this.method_5841().method_12778(TYPE, type);}
    public int getTypeData() {return this.method_5841().method_12789(TYPE);}

    public float getBrightness() {return this.method_5841().method_12789(GLOW_BRIGHTNESS);}
    public void setBrightness(float brightness) {this.method_5841().method_12778(GLOW_BRIGHTNESS, brightness);}

    public boolean getFadingIn() {return this.method_5841().method_12789(FADING_IN);}
    public void setFadingIn(boolean fade) {this.method_5841().method_12778(FADING_IN, fade);}

    public boolean getFadingOut() {return this.method_5841().method_12789(FADING_OUT);}
    public void setFadingOut(boolean fade) {this.method_5841().method_12778(FADING_OUT, fade);}

    public boolean getGlowing() {return this.method_5841().method_12789(GLOWING);}
    public void setGlowingData(boolean glow) {this.method_5841().method_12778(GLOWING, glow);}

    public int getNumberOfTalkingNpcs() {return this.method_5841().method_12789(NUMBER_TALKING);}
    /**
     * Searches a box reaching size + 1 blocks out horizontally and 2 blocks up and down, passing
     * the spot itself as the entity to leave out. Example: size 2 reaches 3 blocks each way. Each
     * call replaces the stored count.
     */
    public void updateNumberOfTalkingNpcs(class_1937 world) {
        int num = 0;
        int size = this.getSize() + 1;
        boolean spyInside = false;
        List<class_1297> entities = world.method_8333(this,
                new class_238(this.method_19538().method_1031(-size, -2, -size), this.method_19538().method_1031(size, 2, size)), (entity) -> true);
        for (class_1297 e : entities) {
            class_1297 tester = e;
            // a disguised player counts as the NPC it is disguised as
            if (e instanceof class_1657 && DisguiseManager.getDisguiseManager().isDisguised(e.method_5820())) {
                // If getNpcEntity returns null, the instanceof test below fails and the player is
                // not counted, although spyInside is still set.
                tester = ((SpyGameEssentials) e).getNpcEntity();
                spyInside = true;
            }
            if (tester instanceof NPCEntity && ((NPCEntity) tester).isTalking()) ++num;
        }

        this.method_5841().method_12778(NUMBER_TALKING, num);
        // The action update fires only on a server world, and only when a disguised player was
        // found in the box.
        if (spyInside && world instanceof class_3218 serverWorld) {
            UpdateActionsCallback.EVENT.invoker().updateActionOptions(serverWorld);
        }
    }
}
