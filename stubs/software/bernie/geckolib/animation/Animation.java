// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.animation.Animation.
package software.bernie.geckolib.animation;

/** One animation of an animation file: its name, length in seconds and the loop type the file gives it. */
public record Animation(String name, double length, Animation.LoopType loopType) {

    /** How an animation behaves at its end. */
    public interface LoopType {
        /** Stops at the end and keeps showing the last frame; the animation counts as finished. */
        Animation.LoopType HOLD_ON_LAST_FRAME = new Named("hold_on_last_frame");
        /** Starts again at the end; never finishes. */
        Animation.LoopType LOOP = new Named("loop");
        /** Ends at the end; the controller then has no current animation. */
        Animation.LoopType PLAY_ONCE = new Named("play_once");

        /** The file's "loop" value: true, "hold_on_last_frame", or false/absent. */
        static Animation.LoopType fromJson(com.google.gson.JsonElement loop) {
            if (loop == null || loop.isJsonNull() || !loop.isJsonPrimitive())
                return PLAY_ONCE;
            com.google.gson.JsonPrimitive p = loop.getAsJsonPrimitive();
            if (p.isBoolean())
                return p.getAsBoolean() ? LOOP : PLAY_ONCE;
            String s = p.getAsString();
            if (s.equals("hold_on_last_frame"))
                return HOLD_ON_LAST_FRAME;
            return s.equals("true") || s.equals("loop") ? LOOP : PLAY_ONCE;
        }

        record Named(String name) implements Animation.LoopType {
            @Override
            public String toString() { return name; }
        }
    }
}
