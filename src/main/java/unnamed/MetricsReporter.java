package unnamed;

import android.util.Log;

/** Reports that a room screen closed its timeline (a log line; the app sends no metrics). */
public final class MetricsReporter {
    private MetricsReporter() {
    }

    public static void report() {
        Log.d("RoomTimeline", "Timeline closed");
    }
}
