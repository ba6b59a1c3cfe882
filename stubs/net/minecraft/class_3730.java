// Stand-in for Minecraft 1.21.1 net.minecraft.entity.SpawnReason.
package net.minecraft;

/** Why an entity was spawned; the mod only passes it on. */
public enum class_3730 {
    /** Spawned by a command such as /summon (host addition). */
    COMMAND;
}
