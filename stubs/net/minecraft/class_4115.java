// Stand-in for Minecraft 1.21.1 net.minecraft.entity.ai.brain.LookTarget: something a mob can look or walk at.
package net.minecraft;

public interface class_4115 {
    /**
     * getPos: the point to look or walk at. Default so that an entity class implementing this interface with only
     * method_18990 (the mod's NPCEntity) needs nothing more: an entity answers with its own position.
     */
    default class_243 method_18991() {
        if (this instanceof class_1297 entity)
            return entity.method_19538();
        throw new UnsupportedOperationException(getClass().getName() + " does not give a look position");
    }

    /** isSeenBy: whether the observer can (still) see this target. */
    boolean method_18990(class_1309 observer);
}
