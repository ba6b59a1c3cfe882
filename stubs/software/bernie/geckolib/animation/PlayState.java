// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animation.PlayState.
package software.bernie.geckolib.animation;

/** What a controller's state handler answers: keep playing, or stop the controller. */
public enum PlayState {
    CONTINUE, STOP;
}
