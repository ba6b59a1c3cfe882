// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.entity.PlayerEntityRenderer.
package net.minecraft;

/**
 * Draws players with a humanoid model and the default skin (no skin server here), and draws the
 * first-person right arm through renderArm.
 */
public class class_1007 extends class_922<class_742, class_583<class_742>> {
    public static final class_5601 PLAYER_LAYER = new class_5601(class_2960.method_60656("player"), "main");
    /**
     * Every player gets this one skin, where the game uses the player's own skin texture.
     */
    private static final class_2960 DEFAULT_SKIN = class_2960.method_60656("textures/entity/player/wide/steve.png");
    private final PlayerModel playerModel;

    public class_1007(class_5617.class_5618 ctx) {
        super(ctx, new PlayerModel(ctx.method_32167(PLAYER_LAYER)));
        this.playerModel = (PlayerModel) model;
    }

    /** getTexture */
    public class_2960 method_3931(class_742 player) { return DEFAULT_SKIN; }

    /** Draws the right arm and sleeve as seen in first person. */
    public void renderRightArm(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player) {
        method_23205(matrices, vertexConsumers, light, player, playerModel.rightArm, playerModel.rightSleeve);
    }

    /** renderArm */
    private void method_23205(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player, class_630 arm, class_630 sleeve) {
        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_23580(method_3931(player)));
        arm.pitch = 0.0F;
        arm.method_22699(matrices, buffer, light, class_4608.field_21444, -1);
        sleeve.pitch = 0.0F;
        sleeve.method_22699(matrices, buffer, light, class_4608.field_21444, -1);
    }

    /** The humanoid player model on a 64x64 skin: head, body, arms with sleeves, legs. */
    public static class_5607 getTexturedModelData() {
        // No hat, jacket, trouser or slim-arm parts are built here, unlike the game's player
        // model.
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        class_5605 none = new class_5605(0.0F), sleeve = new class_5605(0.25F);
        root.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32098(-4, -8, -4, 8, 8, 8, none), class_5603.method_32090(0, 0, 0));
        root.method_32117("body", class_5606.method_32108().method_32101(16, 16).method_32098(-4, 0, -2, 8, 12, 4, none), class_5603.method_32090(0, 0, 0));
        root.method_32117("right_arm", class_5606.method_32108().method_32101(40, 16).method_32098(-3, -2, -2, 4, 12, 4, none), class_5603.method_32090(-5, 2, 0));
        root.method_32117("right_sleeve", class_5606.method_32108().method_32101(40, 32).method_32098(-3, -2, -2, 4, 12, 4, sleeve), class_5603.method_32090(-5, 2, 0));
        root.method_32117("left_arm", class_5606.method_32108().method_32101(32, 48).method_32098(-1, -2, -2, 4, 12, 4, none), class_5603.method_32090(5, 2, 0));
        root.method_32117("left_sleeve", class_5606.method_32108().method_32101(48, 48).method_32098(-1, -2, -2, 4, 12, 4, sleeve), class_5603.method_32090(5, 2, 0));
        root.method_32117("right_leg", class_5606.method_32108().method_32101(0, 16).method_32098(-2, 0, -2, 4, 12, 4, none), class_5603.method_32090(-1.9F, 12, 0));
        root.method_32117("left_leg", class_5606.method_32108().method_32101(16, 48).method_32098(-2, 0, -2, 4, 12, 4, none), class_5603.method_32090(1.9F, 12, 0));
        return class_5607.method_32110(data, 64, 64);
    }

    /** Draws as one model under its layer name; setAngles turns the head to the head yaw and pitch. */
    public static class PlayerModel extends class_583<class_742> {
        private final class_630 root, head;
        final class_630 rightArm, rightSleeve;

        public PlayerModel(class_630 root) {
            this.root = root;
            this.head = root.method_32086("head");
            this.rightArm = root.method_32086("right_arm");
            this.rightSleeve = root.method_32086("right_sleeve");
        }

        @Override
        public void method_2819(class_742 player, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
            // Only the head follows the angles in this stub; the game's model also swings the arms
            // and legs from limbAngle and limbDistance.
            head.yaw = (float) Math.toRadians(headYaw);
            head.pitch = (float) Math.toRadians(headPitch);
        }

        @Override
        public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
            root.method_22699(matrices, vertices, light, overlay, color);
        }
    }
}
