// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.Brain: an entity's memories, sensors and tasks.
package net.minecraft;

import java.util.*;

/**
 * Memories are a map from memory type to Optional value; any type may be written (types named by the profile are
 * listed from the start, as absent). Each {@link #tick}: the brain's tick count goes up by one, every sensor ticks
 * (scanning at its own rate), then the core tasks and then the idle tasks, in their listed order: a stopped task
 * tries to start, and a running one (also one that started just now) is updated.
 */
public class class_4095<E extends class_1309> {
    private final Map<class_4140<?>, Optional<?>> memories = new LinkedHashMap<>();
    private final List<class_4148<? super E>> sensors;
    private final List<class_4097<? super E>> coreTasks;
    private final List<class_4097<? super E>> idleTasks;
    private long time;

    public class_4095(Collection<? extends class_4140<?>> memoryTypes, Collection<? extends class_4148<? super E>> sensors,
                      Collection<? extends class_4097<? super E>> coreTasks, Collection<? extends class_4097<? super E>> idleTasks) {
        for (class_4140<?> type : memoryTypes)
            memories.put(Objects.requireNonNull(type, "memory type"), Optional.empty());
        this.sensors = List.copyOf(sensors);
        this.coreTasks = List.copyOf(coreTasks);
        this.idleTasks = List.copyOf(idleTasks);
    }

    // ---- memories

    @SuppressWarnings("unchecked")
    public <U> Optional<U> getOptionalMemory(class_4140<U> type) {
        Optional<?> value = memories.get(Objects.requireNonNull(type, "memory type"));
        return value == null ? Optional.empty() : (Optional<U>) value;
    }

    /** Stores value under type; a null value forgets the memory. */
    public <U> void remember(class_4140<U> type, U value) {
        memories.put(Objects.requireNonNull(type, "memory type"), Optional.ofNullable(value));
    }

    public void forget(class_4140<?> type) {
        memories.put(Objects.requireNonNull(type, "memory type"), Optional.empty());
    }

    public boolean hasMemory(class_4140<?> type) {
        return getOptionalMemory(type).isPresent();
    }

    public boolean isMemoryInState(class_4140<?> type, class_4141 state) {
        return Objects.requireNonNull(state, "memory state").matches(hasMemory(type));
    }

    /** Present memories, type → value, in the order the types were first used (for state dumps). */
    public Map<class_4140<?>, Object> getMemories() {
        Map<class_4140<?>, Object> present = new LinkedHashMap<>();
        memories.forEach((type, value) -> value.ifPresent(v -> present.put(type, v)));
        return present;
    }

    /** Present memories as text, e.g. {minecraft:walk_target=WalkTarget{...}, minecraft:npc_target=...}. */
    public String describeMemories() {
        StringJoiner out = new StringJoiner(", ", "{", "}");
        getMemories().forEach((type, value) -> out.add(type + "=" + value));
        return out.toString();
    }

    // ---- sensors and tasks

    public void tick(class_3218 world, E entity) {
        time++;
        for (class_4148<? super E> sensor : sensors)
            sensor.tick(world, entity);
        for (class_4097<? super E> task : coreTasks)
            step(task, world, entity);
        for (class_4097<? super E> task : idleTasks)
            step(task, world, entity);
    }

    private void step(class_4097<? super E> task, class_3218 world, E entity) {
        if (!task.isRunning())
            task.tryStarting(world, entity, time);
        if (task.isRunning())
            task.update(world, entity, time);
    }

    /**
     * Brain.Profile (also the provider): the memory types and sensor types a brain starts with. Extendable with a
     * public constructor, because the brain library's provider extends it.
     */
    public static class class_5303<E extends class_1309> {
        private final List<class_4140<?>> memoryTypes;
        private final List<class_4149<? extends class_4148<? super E>>> sensorTypes;

        public class_5303(Collection<? extends class_4140<?>> memoryTypes,
                          Collection<? extends class_4149<? extends class_4148<? super E>>> sensorTypes) {
            this.memoryTypes = List.copyOf(memoryTypes);
            this.sensorTypes = List.copyOf(sensorTypes);
        }

        /** Builds the brain of entity (called once per entity, by LivingEntity); new sensors, no tasks. */
        public class_4095<E> build(class_1309 entity) {
            List<class_4148<? super E>> sensors = new ArrayList<>();
            for (class_4149<? extends class_4148<? super E>> type : sensorTypes)
                sensors.add(type.create());
            return new class_4095<>(memoryTypes, sensors, List.of(), List.of());
        }
    }
}
