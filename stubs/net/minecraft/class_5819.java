// Stand-in for Minecraft 1.21.1 net.minecraft.util.math.random.Random.
package net.minecraft;

/** A source of random numbers. create() / create(seed) give an instance backed by java.util.Random. */
public interface class_5819 {
    /** create: an unseeded source. */
    static class_5819 method_43047() { return new Source(new java.util.Random()); }
    /** create(seed): a seeded, repeatable source. */
    static class_5819 method_43049(long seed) { return new Source(new java.util.Random(seed)); }

    /** nextInt() */
    int method_43054();
    /** nextInt(bound): 0 (inclusive) to bound (exclusive); bound must be positive. */
    int method_43048(int bound);
    /** nextFloat: [0, 1) */
    float method_43057();
    /** nextDouble: [0, 1) */
    double method_43058();
    /** nextBoolean */
    boolean method_43056();

    /** nextBetween: min to max, both inclusive. */
    default int method_39332(int min, int max) {
        if (min > max) throw new IllegalArgumentException("nextBetween: min " + min + " > max " + max);
        return min + method_43048(max - min + 1);
    }

    final class Source implements class_5819 {
        private final java.util.Random random;

        Source(java.util.Random random) {
            this.random = random;
        }

        public int method_43054() { return random.nextInt(); }
        public int method_43048(int bound) { return random.nextInt(bound); }
        public float method_43057() { return random.nextFloat(); }
        public double method_43058() { return random.nextDouble(); }
        public boolean method_43056() { return random.nextBoolean(); }
    }
}
