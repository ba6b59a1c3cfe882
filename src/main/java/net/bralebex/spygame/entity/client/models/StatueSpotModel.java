/*
 * Draws a small flat 14×14 square for NPC spot entities as an untinted base part plus a glow part
 * tinted by the render color. getTexturedModelData defines both parts, and the constructor looks
 * them up by those names.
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

public class StatueSpotModel extends class_583<NPCSpotEntity> {

    private final class_630 empty;
    private final class_630 glow;

    public StatueSpotModel(class_630 root) {
        this.empty = root.method_32086("empty");
        this.glow = root.method_32086("glow");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // The boxes span -7..7 on X and Z at zero height, offset 24 on Y. Each texture region
        // takes 14 rows, so the glow's region starts at v=14.
        modelPartData.method_32117("empty", class_5606.method_32108().method_32101(0, 0).method_32098(-7.0F, 0f, -7.0F, 14.0F, 0f, 14.0F, new class_5605(0.0F)), class_5603.method_32090(0f, 24.0F, 0f));
        modelPartData.method_32117("glow", class_5606.method_32108().method_32101(0, 14).method_32098(-7.0F, 0f, -7.0F, 14.0F, 0f, 14.0F, new class_5605(0.0F)), class_5603.method_32090(0f, 24.0F, 0f));
        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public void method_2819(NPCSpotEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {

    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, int color) {
        // The base is passed -1, which has every bit set, so only the glow reacts to the color
        // argument.
        empty.method_22699(matrices, vertexConsumer, light, overlay, -1);
        glow.method_22699(matrices, vertexConsumer, light, overlay, color);
    }
}
