/*
 * Holds a flag fixed at construction, an atomic slot for a pending value that starts empty, and a
 * snapshot float for progress that starts at 0 so readers recompose when it changes. animation
 * stays null until something assigns it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class SyncState {
    public final boolean enabled;
    public final AtomicReference pendingValue;
    public final MutableFloatState progress;
    /** The cursor's alpha that TaggedFunction's kind 6 reads (not yet joined). */
    public MutableFloatState animation;

    public SyncState(boolean z) {
        this.enabled = z;
        this.pendingValue = new AtomicReference(null);
        this.progress = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
    }
}
