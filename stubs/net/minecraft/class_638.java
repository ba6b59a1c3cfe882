// Stand-in for Minecraft 1.21.1 net.minecraft.client.world.ClientWorld: the client's copies of the server's
// entities; tickEntity is where ClientWorldMixin hooks in.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_269 scoreboard = new class_269();

    public class_638() {
        super(true);
    }

    @Override
    public class_269 method_8428() { return scoreboard; }

    public void method_18646(class_1297 entity) {
        entity.method_5773();
    }

    @Override
    protected void tickEntity(class_1297 entity) {
        method_18646(entity);
    }
}
