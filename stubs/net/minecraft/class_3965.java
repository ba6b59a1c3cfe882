// Stand-in for Minecraft 1.21.1 net.minecraft.util.hit.BlockHitResult: a block hit, or a miss (no block).
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;

    public class_3965(class_243 pos, class_2338 blockPos) {
        super(pos);
        this.blockPos = blockPos;
    }

    public class_2338 method_17777() {
        return blockPos;
    }

    @Override
    public class_239.class_240 method_17783() {
        return blockPos == null ? class_239.class_240.field_1333 : class_239.class_240.field_1332;
    }
}
