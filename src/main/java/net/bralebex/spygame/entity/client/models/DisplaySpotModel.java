/*
 * Builds and draws a flat 30×14 rectangle for NPC spot entities as two stacked parts: an untinted
 * base and a glow layer that takes the render color. The constructor reads the parts by the names
 * getTexturedModelData gives them, and method_2819 does nothing, so the shape never changes per
 * entity.
 */
package net.bralebex.spygame.entity.client.models;

import net.bralebex.spygame.entity.custom.NPCSpotEntity;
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

public class DisplaySpotModel extends class_583<NPCSpotEntity> {

    private final class_630 empty;
    private final class_630 glow;
    public DisplaySpotModel(class_630 root) {
        this.empty = root.method_32086("empty");
        this.glow = root.method_32086("glow");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // The box spans -15..15 on X and -7..7 on Z. Its texture region starts at (3,2) and covers
        // 14 rows, so rows 2 to 15 belong to the empty part and the glow begins at row 18.
        modelPartData.method_32117("empty", class_5606.method_32108().method_32101(3, 2).method_32098(-15.0F, 0f, -7.0F, 30.0F, 0f, 14.0F, new class_5605(0.0F)), class_5603.method_32090(0f, 24.0F, 0f));
        modelPartData.method_32117("glow", class_5606.method_32108().method_32101(3, 18).method_32098(-15.0F, 0f, -7.0F, 30.0F, 0f, 14.0F, new class_5605(0.0F)), class_5603.method_32090(0f, 24.0F, 0f));
        return class_5607.method_32110(modelData, 128, 128);
    }

    @Override
    public void method_2819(NPCSpotEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {

    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, int color) {
        empty.method_22699(matrices, vertexConsumer, light, overlay, -1);
        glow.method_22699(matrices, vertexConsumer, light, overlay, color);
    }
}
