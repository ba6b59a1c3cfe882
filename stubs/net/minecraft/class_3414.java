// Stand-in for Minecraft 1.21.1 net.minecraft.sound.SoundEvent.
package net.minecraft;

/** A sound event, named by its id. */
public class class_3414 {
    private final class_2960 id;

    private class_3414(class_2960 id) {
        this.id = java.util.Objects.requireNonNull(id, "id");
    }

    /** of: the event for an id. */
    public static class_3414 method_47908(class_2960 id) { return new class_3414(id); }

    /** getId */
    public class_2960 method_14833() { return id; }
    public class_2960 getId() { return id; }

    @Override
    public String toString() { return id.toString(); }
}
