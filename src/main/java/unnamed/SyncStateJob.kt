package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies merged under one name (kinds 8, 11, 14, 19 are built by PoppyPushService,
 * TaggedFunction, ScreenContentLambda and RoomSettingCoroutine). Placeholder: none of those bodies
 * is joined yet, so each kind fails as not yet joined.
 */
class SyncStateJob(
    @Suppress("unused") private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        throw UnsupportedOperationException("SyncStateJob kind $kind: not yet joined")
}
