// Stand-in for Minecraft 1.21.1 net.minecraft.util.Util.
package net.minecraft;

import java.util.function.LongSupplier;

/** Utility methods. */
public class class_156 {
    private static LongSupplier measuringTimeMs = () -> System.nanoTime() / 1_000_000L;

    /** getMeasuringTimeMs: a monotonic millisecond clock (wall time unless the host installs its own). */
    public static long method_658() { return measuringTimeMs.getAsLong(); }

    /** Host: replace the millisecond clock (e.g. with game ticks x 50 for repeatable output). */
    public static void setMeasuringTimeSource(LongSupplier source) { measuringTimeMs = source; }
}
