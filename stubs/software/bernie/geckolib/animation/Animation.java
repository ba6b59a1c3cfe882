// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animation.Animation.
package software.bernie.geckolib.animation;

public record Animation(String name, double length, Animation.LoopType loopType) {

    public interface LoopType {
        Animation.LoopType HOLD_ON_LAST_FRAME = null;
        Animation.LoopType LOOP = null;
        Animation.LoopType PLAY_ONCE = null;
    }
}
