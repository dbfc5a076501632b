package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies merged under one name (kinds 8, 11, 14, 19 are built by PoppyPushService,
 * TaggedFunction, ScreenContentLambda and RoomSettingCoroutine). Kind 8 (the distributor has
 * unregistered the app) clears the homeserver pusher and the push status; the other bodies are not
 * joined yet, so those kinds fail as not yet joined.
 */
class SyncStateJob(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind.toInt()) {
        8 -> (target as NotificationContext).pushManager.clearPusher()
        else -> throw UnsupportedOperationException("SyncStateJob kind $kind: not yet joined")
    }
}
