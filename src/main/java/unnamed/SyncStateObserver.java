/*
 * Forwards each sync service state update into the session's sync state, replacing the previous
 * value.
 */
package unnamed;

import org.gallarel.rustcomponents.sdk.SyncServiceState;
import org.gallarel.rustcomponents.sdk.SyncServiceStateObserver;

public final class SyncStateObserver implements SyncServiceStateObserver {
    public final MatrixSession viewModel;

    public SyncStateObserver(MatrixSession viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onUpdate(SyncServiceState syncServiceState) {
        // Throws on a null state before anything is written, so a null never reaches the held
        // state.
        syncServiceState.getClass();
        MatrixSession viewModel = this.viewModel;
        viewModel.getSyncState().setValue(syncServiceState);
    }
}
