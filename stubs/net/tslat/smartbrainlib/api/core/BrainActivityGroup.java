// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.BrainActivityGroup.
package net.tslat.smartbrainlib.api.core;

import net.minecraft.*;
import net.tslat.smartbrainlib.api.*;

public class BrainActivityGroup<T extends class_1309&SmartBrainOwner<T>> {
    public static <T extends class_1309&SmartBrainOwner<T>> BrainActivityGroup<T> coreTasks(class_4097... p0) { return null; }
    public static <T extends class_1309&SmartBrainOwner<T>> BrainActivityGroup<T> idleTasks(class_4097... p0) { return null; }
}
