// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.cache.object.GeoBone.
package software.bernie.geckolib.cache.object;

public class GeoBone {
    public void setRotY(float p0) { }
}
