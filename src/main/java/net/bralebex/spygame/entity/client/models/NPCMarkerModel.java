/*
 * Builds and draws a single upright part named title for NPC marker entities, passing the caller's
 * color straight through. There is no per-entity pose because method_2819 is empty.
 */
package net.bralebex.spygame.entity.client.models;

import net.bralebex.spygame.entity.custom.NPCMarkerEntity;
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

public class NPCMarkerModel extends class_583<NPCMarkerEntity> {

    private final class_630 title;

    public NPCMarkerModel(class_630 root) {
        this.title = root.method_32086("title");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        // Two boxes sit on one part: a 32×18×2 panel and a 32×9×2 strip covering Y -18..-9, half
        // of the panel's -18..0. The strip's Z start of -0.85 instead of -1 puts its front face
        // 0.15 from the panel's, and the whole part is offset -11 on Y.
        modelPartData.method_32117("title", class_5606.method_32108().method_32101(0, 0).method_32098(-16.0F, -18.0F, -1.0F, 32.0F, 18.0F, 2.0F, new class_5605(0.0F))
                .method_32101(0, 23).method_32098(-16.0F, -18.0F, -.85F, 32.0F, 9.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -11.0F, 0.0F));

        return class_5607.method_32110(modelData, 128, 128);
    }

    @Override
    public void method_2819(NPCMarkerEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {

    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        title.method_22699(matrices, vertices, light, overlay, color);
    }
}
