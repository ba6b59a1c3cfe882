// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.MemoryModuleState: the state a task requires of a memory.
package net.minecraft;

public enum class_4141 {
    /** VALUE_PRESENT: the memory holds a value. */
    field_18456,
    /** VALUE_ABSENT: the memory holds no value. */
    field_18457;

    /** True when a memory that is (or is not) present satisfies this state. */
    public boolean matches(boolean present) {
        return this == field_18456 ? present : !present;
    }
}
