/*
 * Defines a flat, two-layer ground ring for conversation circle entities. getTexturedModelData
 * builds the layout, the constructor pulls its two parts from the root by name, and method_2828
 * draws the plain layer first and the tinted layer second. method_2819 is empty, so the ring never
 * takes a per-entity pose.
 */
package net.bralebex.spygame.entity.client.models;

import net.bralebex.spygame.entity.custom.ConversationCircleEntity;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class ConversationCircleModel extends class_583<ConversationCircleEntity> {

    /**
     * Layer key pairing spygame:conversation_circle with the layer name main, under which
     * getTexturedModelData's layout can be registered.
     */
    public static final class_5601 CIRCLE = new class_5601(
            class_2960.method_60655("spygame", "conversation_circle"), "main");
    private final class_630 empty;
    private final class_630 glow;

    public ConversationCircleModel(class_630 root) {
        // These names must match the parts added in getTexturedModelData.
        this.empty = root.method_32086("empty");
        this.glow = root.method_32086("glow");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // Both parts are 48×0×48 boxes spanning -24..24 on X and Z, offset 24 on Y. A zero-height
        // box's texture region is as many rows as its depth, 48 here, so the glow's region starts
        // at v=48, just after the empty's.
        modelPartData.method_32117("empty", class_5606.method_32108().method_32101(0, 0).method_32098(-24.0F, 0f, -24.0F, 48.0F, 0f, 48.0F, new class_5605(0.0F)), class_5603.method_32090(0f, 24.0F, 0f));
        modelPartData.method_32117("glow", class_5606.method_32108().method_32101(0, 48).method_32098(-24.0F, 0f, -24.0F, 48.0F, 0f, 48.0F, new class_5605(0.0F)), class_5603.method_32090(0f, 24.0F, 0f));
        return class_5607.method_32110(modelData, 256, 256);
    }

    @Override
    public void method_2819(ConversationCircleEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {

    }

    // The empty layer is drawn untinted, the glow layer takes the given color
    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, int color) {
        empty.method_22699(matrices, vertexConsumer, light, overlay, -1);
        glow.method_22699(matrices, vertexConsumer, light, overlay, color);
    }
}
