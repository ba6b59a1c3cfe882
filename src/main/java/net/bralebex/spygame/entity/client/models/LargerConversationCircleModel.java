/*
 * Defines and draws a flat square model for ConversationCircleEntity in two layers.
 * getTexturedModelData registers boxes named "empty" and "glow" of equal size, position and pivot.
 * The constructor looks both up by those names, so renaming one side alone breaks the pairing.
 * Each render draws empty in its own texture colors, then glow tinted with the caller's color.
 */
package net.bralebex.spygame.entity.client.models;

import net.bralebex.spygame.entity.custom.ConversationCircleEntity;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class LargerConversationCircleModel extends class_583<ConversationCircleEntity> {

    private final class_630 empty;
    private final class_630 glow;

    public LargerConversationCircleModel(class_630 root) {
        this.empty = root.method_32086("empty");
        this.glow = root.method_32086("glow");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // This is the same layout as ConversationCircleModel, scaled up to 64 by 64 (-32 to 32).
        // The glow offset of 64 equals that extent, so the two regions stack without overlap
        // within 256.
        modelPartData.method_32117("empty", class_5606.method_32108().method_32101(0, 0).method_32098(-32.0F, 0f, -32.0F, 64.0F, 0f, 64.0F, new class_5605(0.0F)), class_5603.method_32090(0f, 24.0F, 0f));
        // The glow box has the same origin, size and pivot as empty, so the tinted layer covers
        // exactly the same square.
        modelPartData.method_32117("glow", class_5606.method_32108().method_32101(0, 64).method_32098(-32.0F, 0f, -32.0F, 64.0F, 0f, 64.0F, new class_5605(0.0F)), class_5603.method_32090(0f, 24.0F, 0f));
        return class_5607.method_32110(modelData, 256, 256);
    }

    /**
     * The square stays fixed whatever the entity does, since nothing is posed here.
     */
    @Override
    public void method_2819(ConversationCircleEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {

    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, int color) {
        empty.method_22699(matrices, vertexConsumer, light, overlay, -1);
        glow.method_22699(matrices, vertexConsumer, light, overlay, color);
    }
}
