package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts with no pending value and zero progress. enabled cannot change after construction.
 */
public final class SyncState {
    public final boolean enabled;
    public final AtomicReference pendingValue;
    public final FloatStateHolder progress;

    public SyncState(boolean z) {
        this.enabled = z;
        this.pendingValue = new AtomicReference(null);
        this.progress = new FloatStateHolder(0.0f);
    }
}
