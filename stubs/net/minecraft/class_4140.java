// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.MemoryModuleType: the key of one kind of brain memory.
package net.minecraft;

import com.mojang.serialization.*;
import java.util.*;

public class class_4140<U> {
    /** WALK_TARGET: where the mob is walking to (class_4142). */
    public static final class_4140<class_4142> field_18445 = register("walk_target");
    /** LOOK_TARGET: what the mob is looking at. */
    public static final class_4140<class_4115> field_18446 = register("look_target");
    /** CANT_REACH_WALK_TARGET_SINCE: game time since the walk target is out of reach. */
    public static final class_4140<Long> field_19293 = register("cant_reach_walk_target_since");

    /** The codec would save memories of this type; brains are not saved in this stand-in, so it is not kept. */
    public class_4140(Optional<Codec<U>> codec) {
    }

    private static <U> class_4140<U> register(String id) {
        return class_2378.method_10230(class_7923.field_41129, class_2960.method_60656(id), new class_4140<U>(Optional.empty()));
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41129.getId(this);
        return id != null ? id.toString() : "unregistered_memory@" + Integer.toHexString(System.identityHashCode(this));
    }
}
