package unnamed;

import app.poppy.core.timeline.RoomTimeline;

/** The first commit's holder of state and channel helpers; members are added as its callers join. */
public final class StateUtils {
    private StateUtils() {
    }

    /** Closes a timeline's diff channel (SendChannel.close). */
    public static boolean close(RoomTimeline.DiffChannel channel) {
        channel.close();
        return true;
    }
}
