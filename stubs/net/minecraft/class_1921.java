// Stand-in for Minecraft 1.21.1 net.minecraft.client.render.RenderLayer.
package net.minecraft;

import java.util.*;

/**
 * A named way of drawing, holding the texture it draws with (null for block layers, which use the
 * block atlas). Also checks whether a texture exists on the class path.
 */
public abstract class class_1921 {
    private static final class_1921 CUTOUT = new class_1921("cutout", null) { };
    private static final Set<class_2960> checkedTextures = new HashSet<>();

    private final String name;
    private final class_2960 texture;

    protected class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    /** getEntityTranslucent */
    public static class_1921 method_23580(class_2960 texture) { return new class_1921("entity_translucent", texture) { }; }

    /** getCutout */
    public static class_1921 method_23581() { return CUTOUT; }

    public String getName() { return name; }
    public class_2960 getTexture() { return texture; }

    @Override public boolean equals(Object o) {
        return o instanceof class_1921 other && name.equals(other.name) && Objects.equals(texture, other.texture);
    }
    @Override public int hashCode() { return Objects.hash(name, texture); }
    @Override public String toString() { return texture == null ? name : name + "(" + texture + ")"; }

    /** Whether /assets/<namespace>/<path> is on the class path. */
    public static boolean textureExists(class_2960 id) {
        String path = "assets/" + id.namespace() + "/" + id.path();
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        return (context != null && context.getResource(path) != null) || class_1921.class.getResource("/" + path) != null;
    }

    /** Prints "  missing texture <id>" the first time a texture that is not on the class path is asked for. */
    public static void reportIfMissing(class_2960 id) {
        if (id != null && checkedTextures.add(id) && !textureExists(id)) System.out.println("  missing texture " + id);
    }
}
