// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.MemoryModuleType.
package net.minecraft;

import com.mojang.serialization.*;
import java.util.*;

public class class_4140<U> {
    public static final class_4140<class_4142> field_18445 = null;
    public static final class_4140<class_4115> field_18446 = null;
    public static final class_4140<Long> field_19293 = null;
    public class_4140(Optional<Codec<U>> p0) { }
}
