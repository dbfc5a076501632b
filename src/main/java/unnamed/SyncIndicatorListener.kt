package unnamed

import org.gallarel.rustcomponents.sdk.RoomListServiceSyncIndicator
import org.gallarel.rustcomponents.sdk.RoomListServiceSyncIndicatorListener

/**
 * Shows the sync indicator state in the session's syncRunning flow.
 */
class SyncIndicatorListener(private val session: MatrixSession) : RoomListServiceSyncIndicatorListener {
    override fun onUpdate(syncIndicator: RoomListServiceSyncIndicator) {
        session.syncRunning.value = syncIndicator == RoomListServiceSyncIndicator.SHOW
    }
}
