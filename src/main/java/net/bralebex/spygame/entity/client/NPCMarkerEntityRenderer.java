/*
 * Draws the floating role markers over NPCs: each frame the NPCMarkerModel is turned to face the
 * camera, lifted and drawn at a fixed light level with one of six textures chosen by the entity's
 * type value. Before drawing, the visibility check asks DisguiseManager whether the local player
 * is disguised and hides the types meant only for disguised or only for undisguised players.
 */
package net.bralebex.spygame.entity.client;

import net.bralebex.spygame.entity.client.models.NPCMarkerModel;
import net.bralebex.spygame.entity.custom.NPCMarkerEntity;
import net.bralebex.spygame.manager.DisguiseManager;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_4608;
import net.minecraft.class_5607;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.minecraft.class_898;

import org.joml.Quaternionf;

public class NPCMarkerEntityRenderer <T extends NPCMarkerEntity> extends class_897<T> {
    /**
     * Kept from the context so each frame can read the current camera from it.
     */
    private final class_898 renderDispatcher;
    private final NPCMarkerModel markerModel;
    private final class_2960 waiterMarkerTexture =
            class_2960.method_60655("spygame",
                    "textures/entity/markers/waiter_marker.png");
    private final class_2960 bodyguardMarkerTexture =
            class_2960.method_60655("spygame",
                    "textures/entity/markers/bodyguard_marker.png");
    private final class_2960 ambassadorMarkerTexture =
            class_2960.method_60655("spygame",
                    "textures/entity/markers/ambassador_marker.png");
    private final class_2960 doubleMarkerTexture =
            class_2960.method_60655("spygame",
                    "textures/entity/markers/double_marker.png");
    private final class_2960 suspectedMarkerTexture =
            class_2960.method_60655("spygame",
                    "textures/entity/markers/suspected_marker.png");
    private final class_2960 seductionMarkerTexture =
            class_2960.method_60655("spygame",
                    "textures/entity/markers/seduction_marker.png");

    public NPCMarkerEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        class_5607 markerModelData = NPCMarkerModel.getTexturedModelData();
        markerModel = new NPCMarkerModel(markerModelData.method_32109());
        renderDispatcher = ctx.method_32166();
    }

    @Override
    public void method_3936(NPCMarkerEntity npcMarkerEntity, float entityYaw, float partialTick,
                            class_4587 matrixStack,
                            class_4597 vertexConsumerProvider,
                            int packedLight) {
        matrixStack.method_22903(); // start rotating

        // Flips the model 180 degrees about one fixed axis, and the camera-facing rotation is then
        // applied on top of that flip.
        matrixStack.method_22907(class_7833.field_40714.rotationDegrees(180.0f));
        class_4184 camera = this.renderDispatcher.field_4686;

        //Turn the marker towards the camera
        Quaternionf billboardRot = new Quaternionf().rotationYXZ(
                (float) Math.PI / 180.0f * (camera.method_19330() - 180.0f),
                (float) Math.PI / 180.0f * class_3532.method_16439(partialTick,
                        npcMarkerEntity.field_6004,
                        npcMarkerEntity.method_36455()), 0.0f);
        // Degrees become radians through PI/180: yaw is the camera's minus 180, so a camera yaw of
        // 90 gives -90 degrees, about -1.571 radians, and pitch is the entity's previous and
        // current pitch interpolated by partialTick, with no roll.
        matrixStack.method_22907(billboardRot);

        // Applied after both rotations, so the 0.25 lift runs along the rotated up axis rather
        // than the world's.
        matrixStack.method_46416(0.0f, 0.25f, 0.0f);

        //Evaluate type and choose correct texture
        class_2960 texture = switch (npcMarkerEntity.getTypeData()) {
            // Types 1 to 5 pick their own textures, and 0 or any other value falls through to the
            // waiter texture.
            case 1 -> bodyguardMarkerTexture;
            case 2 -> ambassadorMarkerTexture;
            case 3 -> doubleMarkerTexture;
            case 4 -> suspectedMarkerTexture;
            case 5 -> seductionMarkerTexture;
            default -> waiterMarkerTexture;
        };

        // The fixed light constant replaces packedLight, so markers look the same in darkness and
        // daylight, and -1 is passed as the color unchanged.
        markerModel.method_2828(matrixStack, vertexConsumerProvider.getBuffer(
                        class_1921.method_23580(texture)), 15728880,
                class_4608.field_21444, -1);

        matrixStack.method_22909(); // stops rotating
    }

    @Override
    public class_2960 method_3931(T entity) {
        // Same mapping as the render method's switch, so a new marker type needs adding to both.
        return switch (entity.getTypeData()) {
            case 1 -> bodyguardMarkerTexture;
            case 2 -> ambassadorMarkerTexture;
            case 3 -> doubleMarkerTexture;
            case 4 -> suspectedMarkerTexture;
            case 5 -> seductionMarkerTexture;
            default -> waiterMarkerTexture;
        };
    }

    @Override
    public boolean method_3933(T entity, class_4604 frustum, double x,
                               double y, double z) {
        // The frustum and position are never consulted, and off the client world every type
        // passes; types 1, 2, 0 and other values are always shown.
        boolean shouldRender = true;
        if (entity.method_37908().field_9236) {
            String playerName = class_310.method_1551().field_1724.method_5820();
            // Show Double and Seduction markers only to disguised players.
            if (entity.getTypeData() == 3 || entity.getTypeData() == 5) {
                shouldRender = DisguiseManager.getDisguiseManager().isDisguised(playerName);
            } else if (entity.getTypeData() == 4) {
                // Show Suspected marker only to players who aren't disguised.
                shouldRender = !DisguiseManager.getDisguiseManager().isDisguised(playerName);
            }
        }
        return shouldRender;
    }
}
