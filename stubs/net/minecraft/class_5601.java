// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.entity.model.EntityModelLayer.
package net.minecraft;

public class class_5601 {
    public class_5601(class_2960 p0, String p1) { }
}
