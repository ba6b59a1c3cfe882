// Stand-in for Minecraft 1.21.1 net.minecraft.entity.player.PlayerEntity: a named player with an inventory.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory;
    private boolean sneaking;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        this.inventory = new class_1661(this);
    }

    @Override
    public String method_5820() { return name; }

    public class_1661 method_31548() { return inventory; }

    public class_269 method_7327() { return method_37908().method_8428(); }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return inventory.getMainHandStack();
    }

    @Override
    public boolean method_5715() { return sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    /** True only for the client's own player. */
    public boolean isMainPlayer() { return false; }

    @Override
    public boolean method_5787() { return isMainPlayer(); }

    /** Plays a sound to this player (and, in Minecraft, to those nearby); the host prints it per listener. */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public void method_6007() {
        super.method_6007();
    }

    @Override
    public void method_29239() {
        super.method_29239();
    }
}
