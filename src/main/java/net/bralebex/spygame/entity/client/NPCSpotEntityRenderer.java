/*
 * Draws the floor markings of NPC spots, which are conversation circles in three sizes and four
 * kinds of rectangular spot, each with its own model and texture, turned to the entity's yaw and
 * drawn at a fixed light level. On the client, each frame first runs decideGlowColor, which tests
 * whether the local player stands in the spot's area and steps a fade between 0 and 0.8 brightness
 * that tints the model. Fade state is split between the entity, which keeps brightness and the
 * fading and glowing flags between frames, and this renderer, which keeps the fade start times.
 */
package net.bralebex.spygame.entity.client;

import net.bralebex.spygame.entity.client.models.BarSpotModel;
import net.bralebex.spygame.entity.client.models.ConversationCircleModel;
import net.bralebex.spygame.entity.client.models.DisplaySpotModel;
import net.bralebex.spygame.entity.client.models.LargerConversationCircleModel;
import net.bralebex.spygame.entity.client.models.SmallerConversationCircleModel;
import net.bralebex.spygame.entity.client.models.StatueSpotModel;
import net.bralebex.spygame.entity.client.models.ViewingSpotModel;
import net.bralebex.spygame.entity.custom.NPCSpotEntity;
import net.minecraft.class_156;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5253;
import net.minecraft.class_5607;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import java.util.HashMap;
import java.util.Map;

public class NPCSpotEntityRenderer <T extends NPCSpotEntity> extends class_897<T>  {
    private final SmallerConversationCircleModel smallerCircleModel;
    private final ConversationCircleModel circleModel;
    private final LargerConversationCircleModel largerCircleModel;
    private final StatueSpotModel statueSpotModel;
    private final DisplaySpotModel displaySpotModel;
    private final BarSpotModel barSpotModel;
    private final ViewingSpotModel viewingSpotModel;
    private final class_2960 smallerCircleTexture =
            class_2960.method_60655("spygame",
                    "textures/entity/npc_spots/smaller_conversation_circle.png");
    private final class_2960 circleTexture =
            class_2960.method_60655("spygame",
                    "textures/entity/npc_spots/conversation_circle.png");
    private final class_2960 largerCircleTexture =
            class_2960.method_60655("spygame",
                    "textures/entity/npc_spots/larger_conversation_circle.png");
    private final class_2960 statueSpotTexture =
            class_2960.method_60655("spygame",
                    "textures/entity/npc_spots/statue_spot.png");
    private final class_2960 displaySpotTexture =
            class_2960.method_60655("spygame",
                    "textures/entity/npc_spots/display_spot.png");
    private final class_2960 barSpotTexture =
            class_2960.method_60655("spygame",
                    "textures/entity/npc_spots/bar_spot.png");
    private final class_2960 viewingSpotTexture =
            class_2960.method_60655("spygame",
                    "textures/entity/npc_spots/viewing_spot.png");
    /**
     * The fade start time of each entity this renderer draws, by entity id, so spots fading at
     * the same time keep their own. Brightness and the fade flags live on each entity.
     */
    private final Map<Integer, Float> animationStartTimes = new HashMap<>();

    public NPCSpotEntityRenderer (class_5617.class_5618 ctx) {
        super(ctx);
        class_5607 smallerCircleModelData = SmallerConversationCircleModel.getTexturedModelData();
        class_5607 circleModelData = ConversationCircleModel.getTexturedModelData();
        class_5607 largerCircleModelData = LargerConversationCircleModel.getTexturedModelData();
        class_5607 statueSpotModelData = StatueSpotModel.getTexturedModelData();
        class_5607 displaySpotModelData = DisplaySpotModel.getTexturedModelData();
        class_5607 barSpotModelData = BarSpotModel.getTexturedModelData();
        class_5607 viewingSpotModelData = ViewingSpotModel.getTexturedModelData();
        smallerCircleModel = new SmallerConversationCircleModel(smallerCircleModelData.method_32109());
        circleModel = new ConversationCircleModel(circleModelData.method_32109());
        largerCircleModel = new LargerConversationCircleModel(largerCircleModelData.method_32109());
        statueSpotModel = new StatueSpotModel(statueSpotModelData.method_32109());
        displaySpotModel = new DisplaySpotModel(displaySpotModelData.method_32109());
        barSpotModel = new BarSpotModel(barSpotModelData.method_32109());
        viewingSpotModel = new ViewingSpotModel(viewingSpotModelData.method_32109());
    }

    @Override
    public void method_3936(NPCSpotEntity npcSpotEntity, float entityYaw, float partialTick, class_4587 matrixStack,
                            class_4597 vertexConsumerProvider, int packedLight) {
        // -1 is used when the world is not the client one, in which case no glow is computed and
        // the entity's fade state is left untouched.
        int glowColor = -1;
        if (npcSpotEntity.method_37908().field_9236) {
            // The brightness is the first of four float components packed into one int, with the
            // other three fixed at 1, so only that component follows the fade.
            glowColor = class_5253.class_5254.method_59554(decideGlowColor(npcSpotEntity), 1f, 1f, 1f);
        }

        matrixStack.method_22903();
        // Turning by 180 minus the entity's yaw lines the model up with the spot's facing, so a
        // yaw of 90 gives a 90 degree turn.
        matrixStack.method_22907(class_7833.field_40716.rotationDegrees(180-npcSpotEntity.method_36454()));
        matrixStack.method_46416(0, -1.45f, 0);

        if(npcSpotEntity.isCircle()) {
            // Size 1 is the smaller circle, 3 the larger, and 2 or any other size the middle one,
            // matching decideGlowColor's ranges and the texture getter.
            switch (npcSpotEntity.getSize()) {
                case 1 -> smallerCircleModel.method_2828(matrixStack, vertexConsumerProvider.getBuffer(
                                class_1921.method_23580(smallerCircleTexture)), 15728880,
                        class_4608.field_21444, glowColor);
                case 3 -> largerCircleModel.method_2828(matrixStack, vertexConsumerProvider.getBuffer(
                                class_1921.method_23580(largerCircleTexture)), 15728880,
                        class_4608.field_21444, glowColor);
                default -> circleModel.method_2828(matrixStack, vertexConsumerProvider.getBuffer(
                                class_1921.method_23580(circleTexture)), 15728880,
                        class_4608.field_21444, glowColor);
            }
        } else {
            // Type 1 is the statue spot, 3 the bar and 4 the viewing spot, while 2, 0 and any
            // other value draw the display spot, the same grouping decideGlowColor uses for its
            // box sizes.
            switch (npcSpotEntity.getTypeData()){
                case 1 -> statueSpotModel.method_2828(matrixStack, vertexConsumerProvider.getBuffer(
                                class_1921.method_23580(statueSpotTexture)), 15728880,
                        class_4608.field_21444, glowColor);
                case 3 -> barSpotModel.method_2828(matrixStack, vertexConsumerProvider.getBuffer(
                                class_1921.method_23580(barSpotTexture)), 15728880,
                        class_4608.field_21444, glowColor);
                case 4 -> viewingSpotModel.method_2828(matrixStack, vertexConsumerProvider.getBuffer(
                                class_1921.method_23580(viewingSpotTexture)), 15728880,
                        class_4608.field_21444, glowColor);
                default -> displaySpotModel.method_2828(matrixStack,
                        vertexConsumerProvider.getBuffer(class_1921.method_23580(displaySpotTexture)),
                        15728880, class_4608.field_21444, glowColor);
            }
        }

        matrixStack.method_22909();
    }

    /**
     * Works out this frame's brightness, from 0 to 0.8, and updates the entity's fade flags so
     * later frames continue the fade: entering the area fades in, and leaving it fades out. It
     * reads the local player's position, so the render method only calls it on the client, and it
     * writes the result back to the entity before returning it.
     */
    private float decideGlowColor(NPCSpotEntity npcSpotEntity){
        float glowColor = npcSpotEntity.getBrightness();

        float range = 0;
        // Half-extents of the box around a non-circle spot; circles ignore them and use range
        // instead.
        float zOffset = 0.5f;
        float xOffset = 0;
        boolean inRange = false;

        if(npcSpotEntity.isCircle()) {
            switch (npcSpotEntity.getSize()) {
                case 1 -> {
                    range = 2.0f;
                }
                case 3 -> {
                    range = 6.0f;
                }
                default -> {
                    range = 4.0f;
                }
            }
            // Circles use a distance test in which the value method_5858 gives for the local
            // player must stay below 2 for size 1, 6 for size 3 and 4 otherwise.
            inRange = npcSpotEntity.method_5858(class_310.method_1551().field_1724) < range;
        } else {
            // The type sets the box half-width along x, which is 0.5 for the statue, 2 for the
            // bar, 4 for viewing and 1 otherwise.
            switch (npcSpotEntity.getTypeData()) {
                case 1 -> {
                    xOffset = 0.5f;
                }
                case 3 -> {
                    xOffset = 2.0f;
                }
                case 4 -> {
                    xOffset = 4.0f;
                }
                default -> {
                    xOffset = 1f;
                }
            }

            class_2350 facing = npcSpotEntity.method_5735();
            // For these two facings the box's axes swap, so the type's half-width moves to z and x
            // drops to 0.5; a bar spot then covers 0.5 by 2 instead of 2 by 0.5.
            if(facing == class_2350.field_11039 || facing == class_2350.field_11034){
                zOffset = xOffset;
                xOffset = 0.5f;
            }

            class_243 playerPos = class_310.method_1551().field_1724.method_19538();
            float xDiff = (float)Math.abs(playerPos.field_1352 -
                    npcSpotEntity.method_19538().field_1352);
            float zDiff = (float)Math.abs(playerPos.field_1350 -
                    npcSpotEntity.method_19538().field_1350);
            // Inclusive bounds on the x and z gaps, with height ignored: with xOffset 4 and
            // zOffset 0.5, a player 3.9 across and 0.4 along is in range, while 0.6 along is not.
            inRange = (xDiff <= xOffset && zDiff <= zOffset);
        }

        if(inRange) {
            // The fade-in ramps linearly from 0 to 0.8 over 100 units of the method_658 clock from
            // the stored start, so 50 units in gives 0.4, and it starts from 0 whatever brightness
            // the entity held.
            if (glowColor < 0.8f && npcSpotEntity.getFadingIn()) {
                // Without a stored start for this entity id, the default of 0 makes delta the
                // whole clock value, so the ramp jumps to its end.
                float delta = class_156.method_658() - animationStartTimes.getOrDefault(npcSpotEntity.method_5628(), 0f);
                glowColor = class_3532.method_16439(delta / 100, 0f, 0.8f);

                if(glowColor >= 0.8f){
                    // The interpolation runs past 0.8 once delta exceeds 100, so the value is
                    // clamped and the flag cleared to end the fade.
                    glowColor = 0.8f;
                    npcSpotEntity.setFadingIn(false);
                }

            } else if (glowColor < 0.8f) {
                // In range below full brightness but not yet fading in, this only records the
                // start and sets the flags, and the ramp begins on the next frame.
                animationStartTimes.put(npcSpotEntity.method_5628(), (float) class_156.method_658());
                npcSpotEntity.setFadingIn(true);
                npcSpotEntity.setGlowingData(true);
            } else {
                npcSpotEntity.setFadingIn(false);
            }
        } else {
            if (glowColor > 0.0f && npcSpotEntity.getFadingOut()) {
                float delta = class_156.method_658() - animationStartTimes.getOrDefault(npcSpotEntity.method_5628(), 0f);
                // The fade-out ramps from 0.8 down to 0 over the same 100 units whatever
                // brightness it began at, so 25 units in gives 0.6.
                glowColor = class_3532.method_16439(delta / 100, 0.8f, 0f);

                if(glowColor <= 0f){
                    glowColor = 0f;
                    npcSpotEntity.setFadingOut(false);
                    npcSpotEntity.setGlowingData(false);
                }

            } else if (glowColor > 0.0f && npcSpotEntity.getGlowing()) {
                // Leaving the area while glowing starts the fade-out clock, and the ramp itself
                // begins on the next frame.
                animationStartTimes.put(npcSpotEntity.method_5628(), (float) class_156.method_658());
                npcSpotEntity.setFadingOut(true);
            } else if(glowColor > 0.0f) {
                // Brightness above zero without the glowing flag sets the flag, so a later frame
                // takes the branch above and starts the fade-out.
                npcSpotEntity.setGlowingData(true);
            } else {
                npcSpotEntity.setFadingOut(false);
            }
        }

        npcSpotEntity.setBrightness(glowColor);
        return glowColor;
    }

    @Override
    public class_2960 method_3931(T entity) {
        class_2960 texture;

        if(entity.isCircle()){
            texture = switch (entity.getSize()){
                case 1 -> smallerCircleTexture;
                case 3 -> largerCircleTexture;
                default -> circleTexture;
            };
        } else {
            texture = switch (entity.getTypeData()){
                case 1 -> statueSpotTexture;
                case 3 -> barSpotTexture;
                case 4 -> viewingSpotTexture;
                default -> displaySpotTexture;
            };
        }

        return texture;
    }
}
