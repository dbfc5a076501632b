package unnamed;

import app.poppy.core.timeline.RoomTimeline;

/** A holder of state and channel helpers; members are added as its callers join. */
public final class StateUtils {
    private StateUtils() {
    }

    /** Closes a timeline's diff channel (SendChannel.close). */
    public static boolean close(RoomTimeline.DiffChannel channel) {
        channel.close();
        return true;
    }

    /** A snapshot MutableState with structural equality (mutableStateOf). */
    public static androidx.compose.runtime.MutableState mutableStateOf(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /** value clamped to [min, max] (RangesKt.coerceIn). */
    public static float coerceIn(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
