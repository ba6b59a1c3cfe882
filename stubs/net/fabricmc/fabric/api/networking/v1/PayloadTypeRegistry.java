// Stand-in for Fabric API net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.*;

public interface PayloadTypeRegistry<B extends class_2540> {
    static PayloadTypeRegistry<class_9129> playC2S() { return null; }
    static PayloadTypeRegistry<class_9129> playS2C() { return null; }
    default <T extends class_8710> class_8710.class_9155<? super B,T> register(class_8710.class_9154<T> p0, class_9139<? super B,T> p1) { return null; }
}
