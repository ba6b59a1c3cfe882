// Stand-in for Minecraft 1.21.1 net.minecraft.world.World: the entities and block states of one world, with the
// queries the mod uses. No chunks: blocks live in a map by position (air where nothing is set).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1924 {
    public final boolean field_9236;
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private long time;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public boolean method_8608() { return field_9236; }

    public long method_8510() { return time; }

    /** One tick: every entity not riding ticks, riders tick through their vehicle after it, removed ones leave. */
    public void tickEntities() {
        time++;
        for (class_1297 e : getEntities()) {
            if (e.method_31481()) {
                removeEntity(e);
                continue;
            }
            if (e.method_5854() == null) {
                tickEntity(e);
                tickPassengers(e);
            }
        }
    }

    protected void tickEntity(class_1297 entity) {
        entity.method_5773();
    }

    /** Ticks a vehicle's riders after it, each through tickRiding, then their own riders (as Minecraft's worlds do). */
    protected void tickPassengers(class_1297 vehicle) {
        for (class_1297 passenger : new ArrayList<>(vehicle.method_5685())) {
            if (!passenger.method_31481() && passenger.method_5854() == vehicle) {
                passenger.method_5842();
                tickPassengers(passenger);
            }
        }
    }

    public abstract class_269 method_8428();

    /** Adds an entity to this world (spawning it). */
    public boolean method_8649(class_1297 entity) {
        entity.setWorld(this);
        entities.put(entity.method_5628(), entity);
        return true;
    }

    /** Removes an entity that was removed or left. */
    public void removeEntity(class_1297 entity) {
        entities.remove(entity.method_5628());
    }

    public List<class_1297> getEntities() {
        return new ArrayList<>(entities.values());
    }

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }

    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 e : entities.values())
            if (e instanceof class_1657 p)
                players.add(p);
        return players;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 e : entities.values())
            if (e != except && !e.method_31481() && e.method_5829().intersects(box) && predicate.test(e))
                found.add(e);
        return found;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities.values())
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().intersects(box) && predicate.test(type.cast(e)))
                found.add(type.cast(e));
        return found;
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    /**
     * Sets the state; a block entity whose block is replaced goes, and a block-entity provider's block gets its block
     * entity (a new one, or the one there, now with this state).
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_27852(class_2246.field_10124))
            blocks.remove(pos);
        else
            blocks.put(pos, state);
        class_2586 blockEntity = blockEntities.get(pos);
        if (blockEntity != null && !state.method_27852(blockEntity.method_11010().getBlock()))
            blockEntities.remove(pos);
        if (state.getBlock() instanceof class_2343 provider) {
            if (blockEntities.get(pos) == null) {
                blockEntity = provider.method_10123(pos, state);
                if (blockEntity != null)
                    blockEntities.put(pos, blockEntity);
            } else {
                blockEntities.get(pos).method_31664(state);
            }
        }
        return true;
    }

    public Map<class_2338, class_2680> getBlockStates() {
        return blocks;
    }

    public Map<class_2338, class_2586> getBlockEntities() {
        return blockEntities;
    }

    /** Each block entity does this tick's work through the ticker its block gives for its type, if any. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void tickBlockEntities() {
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            class_2680 state = blockEntity.method_11010();
            class_5558 ticker = ((class_2343) state.getBlock()).method_31645(this, state, blockEntity.method_11017());
            if (ticker != null)
                ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
        }
    }

    /**
     * Steps along the segment in small increments and hits the first non-air block whose cube it enters;
     * a MISS result at the end otherwise.
     */
    public class_239 raycastBlocks(class_243 start, class_243 end) {
        double length = Math.sqrt(start.method_1025(end));
        int steps = (int) Math.ceil(length / 0.05);
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : (double) i / steps;
            class_243 p = new class_243(start.field_1352 + (end.field_1352 - start.field_1352) * t,
                    start.field_1351 + (end.field_1351 - start.field_1351) * t,
                    start.field_1350 + (end.field_1350 - start.field_1350) * t);
            class_2338 pos = new class_2338((int) Math.floor(p.field_1352), (int) Math.floor(p.field_1351), (int) Math.floor(p.field_1350));
            if (blocks.containsKey(pos))
                return new class_3965(p, pos);
        }
        return new class_3965(end, null);
    }
}
