package unnamed;

import kotlin.ranges.RangesKt;

/** kotlin.ranges, under the first commit's name. */
public final class ValueRanges {
    private ValueRanges() {
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
