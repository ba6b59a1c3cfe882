// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.model.data.EntityModelData.
package software.bernie.geckolib.model.data;

/** Entity pose data for model code: riding, baby, head yaw relative to the body and head pitch (degrees). */
public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {
}
