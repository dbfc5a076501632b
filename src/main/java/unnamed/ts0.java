package unnamed;

/** Statics under the first commit's merged name ts0: text units as packed longs (em, sp). */
public abstract class ts0 {
    /** value.em as a packed TextUnit. */
    public static long u(double value) {
        return TimelineContentNamesKt.packedEm((float) value);
    }

    /** value.sp as a packed TextUnit. */
    public static long z(int value) {
        return TimelineContentNamesKt.packedSp((float) value);
    }
}
