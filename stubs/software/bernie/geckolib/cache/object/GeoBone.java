// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.cache.object.GeoBone.
package software.bernie.geckolib.cache.object;

/** A named bone of a geo model with its rotation (radians) set by model code. */
public class GeoBone {
    private final String name;
    private float rotX, rotY, rotZ;

    public GeoBone(String name) { this.name = name; }

    public String getName() { return name; }

    public void setRotY(float rotY) { this.rotY = rotY; }
}
