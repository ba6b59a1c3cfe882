// Stand-in for Minecraft 1.21.1 net.minecraft.client.option.GameOptions.
package net.minecraft;

/** The client's options the mod reads and writes: fov, perspective and smooth camera. */
public class class_315 {
    /** smoothCameraEnabled */
    public boolean field_1914;
    private final class_7172<Integer> fov = new class_7172<>("options.fov", 70, v -> v >= 30 && v <= 110);
    private class_5498 perspective = class_5498.field_26664;

    /** setPerspective */
    public void method_31043(class_5498 perspective) { this.perspective = perspective; }
    /** getPerspective */
    public class_5498 method_31044() { return perspective; }
    /** getFov: degrees, 30..110, default 70. */
    public class_7172<Integer> method_41808() { return fov; }

    @Override
    public String toString() {
        return "fov=" + fov.method_41753() + " perspective=" + perspective + " smoothCamera=" + field_1914;
    }
}
