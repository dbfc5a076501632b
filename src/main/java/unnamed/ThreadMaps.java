package unnamed;

import androidx.compose.runtime.internal.ThreadMap;

/** The Compose runtime's empty (immutable) ThreadMap under the first commit's name (ThreadMaps.EMPTY). */
final class ThreadMaps {
    private ThreadMaps() {}

    static final ThreadMap EMPTY = new ThreadMap(0, new long[0], new Object[0]);
}
