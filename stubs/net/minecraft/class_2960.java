// Stand-in for Minecraft 1.21.1 net.minecraft.util.Identifier: a namespace and a path.
package net.minecraft;

/**
 * Unlike Minecraft's Identifier, this stub never checks namespace or path characters.
 */
public record class_2960(String namespace, String path) implements Comparable<class_2960> {
    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? method_60656(id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    public int compareTo(class_2960 other) {
        return toString().compareTo(other.toString());
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
