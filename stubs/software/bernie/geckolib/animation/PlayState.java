// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animation.PlayState.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE, STOP;
}
