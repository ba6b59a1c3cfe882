// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animation.RawAnimation.
package software.bernie.geckolib.animation;

public final class RawAnimation {
    public static RawAnimation begin() { return null; }
    public RawAnimation then(String p0, Animation.LoopType p1) { return null; }
}
