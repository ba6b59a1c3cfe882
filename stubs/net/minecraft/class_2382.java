// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.Vec3i.
package net.minecraft;

/** An immutable vector of three ints. */
public class class_2382 implements Comparable<class_2382> {
    private final int x, y, z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getZ */
    public int method_10260() { return z; }
    /** getX */
    public int method_10263() { return x; }
    /** getY */
    public int method_10264() { return y; }

    @Override
    public int compareTo(class_2382 o) {
        if (y != o.y) return Integer.compare(y, o.y);
        if (z != o.z) return Integer.compare(z, o.z);
        return Integer.compare(x, o.x);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    /**
     * Gives bare "x, y, z"; the game's toString wraps the values with field labels and the class
     * name.
     */
    @Override
    public String toString() { return x + ", " + y + ", " + z; }
}
