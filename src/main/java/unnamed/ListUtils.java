package unnamed;

/** Static holder of a paint factory for TaggedFunction. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new paint for TaggedFunction's kind 6 (not yet joined). */
    public static PaintHolder newPaint() {
        return new PaintHolder(new android.graphics.Paint());
    }
}
