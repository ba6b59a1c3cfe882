// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animatable.GeoEntity.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_310;

/** A GeoAnimatable entity; its manager is the one for the entity id. */
public interface GeoEntity extends GeoAnimatable {
    /**
     * Starts a triggerable animation. On the client it starts on this entity's manager. On the server it reaches
     * the client copy of this entity (same id in the client world) and starts there; this direct call stands in
     * for GeckoLib's sync packet to the clients tracking the entity. Nothing plays on the server itself.
     */
    default void triggerAnim(String controllerName, String animName) {
        if (!(this instanceof class_1297 self)) {
            getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
            return;
        }
        class_1937 world = self.method_37908();
        if (world != null && world.field_9236) {
            getAnimatableInstanceCache().getManagerForId(self.method_5628()).tryTriggerAnimation(controllerName, animName);
            return;
        }
        class_310 client = class_310.method_1551();
        class_1937 clientWorld = client == null ? null : client.field_1687;
        if (clientWorld != null && clientWorld.method_8469(self.method_5628()) instanceof GeoEntity copy && copy != this)
            copy.getAnimatableInstanceCache().getManagerForId(self.method_5628()).tryTriggerAnimation(controllerName, animName);
    }
}
