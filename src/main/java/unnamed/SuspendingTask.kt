package unnamed

import kotlin.coroutines.Continuation
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.unifiedpush.android.connector.data.PushEndpoint

/**
 * Coroutine bodies merged under one name, selected by [kind]. Kind 23 (TaggedFunction0's default
 * id, run on the summary's room) mutes the room, or restores its default notification mode when it
 * is muted (RoomSettingCoroutine's setRoomNotificationMode). Kind 20 (PoppyPushService's new
 * endpoint) registers the homeserver pusher for it. The other kinds (device sessions) have no
 * caller in the build and are not joined yet.
 */
class SuspendingTask(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(receiver: Any?) {
        when (kind.toInt()) {
            23 -> {
                val summary = second as RoomSummary
                setRoomNotificationMode(first as MatrixSession, summary.id, if (summary.isMuted) null else RoomNotificationMode.MUTE)
            }
            20 -> (first as NotificationContext).pushManager.registerPusher((second as PushEndpoint).url)
            else -> throw UnsupportedOperationException("SuspendingTask kind $kind: not yet joined")
        }
    }
}
