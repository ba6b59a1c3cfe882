// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.util.BrainUtils.
package net.tslat.smartbrainlib.util;

import net.minecraft.*;

public final class BrainUtils {
    public static void clearMemory(class_1309 p0, class_4140<?> p1) { }
    public static <T> T getMemory(class_1309 p0, class_4140<T> p1) { return null; }
    public static <T> T getMemory(class_4095<?> p0, class_4140<T> p1) { return null; }
    public static <T> void setMemory(class_1309 p0, class_4140<T> p1, T p2) { }
}
