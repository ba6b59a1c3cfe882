// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animatable.GeoEntity.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
    default void triggerAnim(String p0, String p1) { }
}
