/*
 * Chooses, per NPC, which GeckoLib geometry and skin to use, while all NPCs share one animation
 * file. The geometry depends on the identity number and the slim flag, and the skin comes from
 * NPCIdentity's entry for that identity.
 */
package net.bralebex.spygame.entity.client.models;

import net.bralebex.spygame.entity.custom.NPCEntity;
import net.bralebex.spygame.util.NPCIdentity;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class NPCModel extends GeoModel<NPCEntity> {


    @Override
    public class_2960 getModelResource(NPCEntity npcEntity) {
        // Identity 19 sits in a wheelchair and uses its own model
        if (npcEntity.getIdentity() == 19) {
            return class_2960.method_60655("spygame","geo/wheelchairnpc.geo.json");
        } else if (npcEntity.getSlim()){
            return class_2960.method_60655("spygame","geo/npcslim.geo.json");
        } else {
            return class_2960.method_60655("spygame","geo/npc.geo.json");
        }
    }

    @Override
    public class_2960 getTextureResource(NPCEntity npcEntity) {
        return NPCIdentity.getIdentityFromId(npcEntity.getIdentity()).getSkin();
    }

    @Override
    public class_2960 getAnimationResource(NPCEntity npcEntity) {
        return class_2960.method_60655("spygame", "animations/npc.animation.json");
    }
}
