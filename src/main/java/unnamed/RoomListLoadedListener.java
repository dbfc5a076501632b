/*
 * Listens to room-list loading updates and sets the view model's loaded flag to true on a Loaded
 * state.
 */
package unnamed;

import org.gallarel.rustcomponents.sdk.RoomListLoadingState;
import org.gallarel.rustcomponents.sdk.RoomListLoadingStateListener;

public final class RoomListLoadedListener implements RoomListLoadingStateListener {

    public final RoomListViewModel viewModel;

    public RoomListLoadedListener(RoomListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onUpdate(RoomListLoadingState roomListLoadingState) {
        roomListLoadingState.getClass();
        if (roomListLoadingState instanceof RoomListLoadingState.Loaded) {
            // compareAndSet changes the flag only from false to true, so later Loaded updates
            // leave it as it is.
            this.viewModel.isLoaded().compareAndSet(false, true);
        }
    }
}
