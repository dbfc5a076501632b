package unnamed;

import androidx.compose.runtime.internal.ThreadMap;

/**
 * An empty ThreadMap, the starting value of AccountStore's per-thread map. The Compose runtime's own
 * empty map (SnapshotThreadLocalKt.emptyThreadMap) is private, so this is a map of its own, made the
 * same way; set never writes into it (trySet on an empty map fails and newWith copies).
 */
final class ThreadMaps {
    private ThreadMaps() {}

    static final ThreadMap EMPTY = new ThreadMap(0, new long[0], new Object[0]);
}
