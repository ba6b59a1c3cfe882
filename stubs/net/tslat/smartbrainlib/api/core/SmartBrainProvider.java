// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.api.core.SmartBrainProvider.
package net.tslat.smartbrainlib.api.core;

import net.minecraft.*;
import net.tslat.smartbrainlib.api.*;

public class SmartBrainProvider<E extends class_1309&SmartBrainOwner<E>> extends class_4095.class_5303<E> {
    public SmartBrainProvider(E p0) { }
}
