/*
 * Applies notification and room settings through the session client or room, and runs a room
 * action through a timeout call, releasing an input lock afterwards.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun setRoomNotificationMode(session: MatrixSession, roomId: String, mode: RoomNotificationMode?) {
    val settings = session.client.getNotificationSettings()
    // A null mode restores the default instead of setting one.
    if (mode == null) {
        settings.restoreDefaultRoomNotificationMode(roomId)
    } else {
        settings.setRoomNotificationMode(roomId, mode)
    }
}

internal suspend fun setRoomNameOrTopic(room: Room, key: String, value: String) {
    // Only the exact key "name" renames the room, and any other key sets the topic.
    if (key == "name") room.setName(value) else room.setTopic(value)
}

internal suspend fun runWithInputLock(lock: InputLockHandle, action: RoomActionProvider?, mode: MutatePriority) {
    try {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            ServiceLocator.runWithTimeout(TimeoutTask(1500L, continuation), SyncStateJob(action, null, 19))
        }
    } finally {
        // The lock is released on success, failure or cancellation, except under PreventUserInput.
        if (mode != MutatePriority.PreventUserInput) lock.release()
    }
}
