// Stand-in for Minecraft 1.21.1 net.minecraft.util.ActionResult.
package net.minecraft;

/** The result of an interaction. */
public enum class_1269 {
    /** SUCCESS */
    field_5812("SUCCESS"),
    /** CONSUME */
    field_21466("CONSUME"),
    /** PASS */
    field_5811("PASS"),
    /** FAIL */
    field_5814("FAIL");

    private final String name;

    class_1269(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
