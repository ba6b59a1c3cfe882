// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.TargetPredicate: which entities a searcher may pick.
package net.minecraft;

public class class_4051 {
    /** DEFAULT: any other living entity that is still in the world and not a spectator. */
    public static final class_4051 field_18092 = new class_4051(true);

    /** Whether line of sight is asked for; the stand-in world has no sight test, so it is carried but not applied. */
    private final boolean checkVisibility;

    private class_4051(boolean checkVisibility) {
        this.checkVisibility = checkVisibility;
    }

    /** ignoreVisibility: a copy of this predicate that does not ask for line of sight (the shared one is unchanged). */
    public class_4051 method_36627() {
        return new class_4051(false);
    }

    /** test: may tester pick target? Not itself, not a removed entity, not a spectator. */
    public boolean method_18419(class_1309 tester, class_1309 target) {
        return target != null && target != tester && !target.method_31481() && !target.method_7325();
    }
}
