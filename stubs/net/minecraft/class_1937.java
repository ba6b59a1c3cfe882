// Stand-in for Minecraft 1.21.1 net.minecraft.world.World.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public abstract class class_1937 implements class_1924 {
    public final boolean field_9236 = false;
    public List<? extends class_1657> method_18456() { return null; }
    public class_2680 method_8320(class_2338 p0) { return null; }
    public List<class_1297> method_8333(class_1297 p0, class_238 p1, Predicate<? super class_1297> p2) { return null; }
    public <T extends class_1297> List<T> method_8390(Class<T> p0, class_238 p1, Predicate<? super T> p2) { return null; }
    public class_269 method_8428() { return null; }
    public class_1297 method_8469(int p0) { return null; }
    public boolean method_8608() { return false; }
    public boolean method_8652(class_2338 p0, class_2680 p1, int p2) { return false; }
}
