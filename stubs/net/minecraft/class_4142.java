// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.WalkTarget: where to walk, how fast, and how close is
// close enough.
package net.minecraft;

public class class_4142 {
    private final class_4115 lookTarget;
    private final float speed;
    private final int completionRange;

    public class_4142(class_243 pos, float speed, int completionRange) {
        this(new PosTarget(pos), speed, completionRange);
    }

    public class_4142(class_4115 lookTarget, float speed, int completionRange) {
        this.lookTarget = lookTarget;
        this.speed = speed;
        this.completionRange = completionRange;
    }

    /** The target whose position (method_18991) is walked to. */
    public class_4115 getLookTarget() { return lookTarget; }

    /** Multiplier on the mob's movement-speed attribute. */
    public float getSpeed() { return speed; }

    /** Distance in blocks at which the target counts as reached. */
    public int getCompletionRange() { return completionRange; }

    @Override
    public String toString() {
        class_243 p = lookTarget.method_18991();
        return String.format("WalkTarget{(%.2f, %.2f, %.2f) speed=%s range=%d}", p.field_1352, p.field_1351, p.field_1350,
                speed, completionRange);
    }

    /** A fixed point as a look target. */
    private record PosTarget(class_243 pos) implements class_4115 {
        @Override
        public class_243 method_18991() { return pos; }

        @Override
        public boolean method_18990(class_1309 observer) { return true; }
    }
}
