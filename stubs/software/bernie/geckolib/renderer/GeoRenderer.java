// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.renderer.GeoRenderer.
package software.bernie.geckolib.renderer;

import net.minecraft.*;
import software.bernie.geckolib.animatable.*;

public interface GeoRenderer<T extends GeoAnimatable> {
    default float getMotionAnimThreshold(T p0) { return 0.0f; }
    default class_2960 getTextureLocation(T p0) { return null; }
}
