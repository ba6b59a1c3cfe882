// Stand-in for GeckoLib 4.x for 1.21.1 software.bernie.geckolib.model.data.EntityModelData.
package software.bernie.geckolib.model.data;

public record EntityModelData(float netHeadYaw) {
}
