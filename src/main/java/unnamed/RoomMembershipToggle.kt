package unnamed

import android.content.Context
import org.gallarel.rustcomponents.sdk.Room
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Leaves or joins a room, shows any error as a toast and clears the loading flag.
 */
private class RoomMembershipToggle(
    private val willLeave: Boolean,
    private val session: MatrixSession,
    private val roomId: RoomId,
    private val context: Context,
    private val loading: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    /** OnClickLauncher's form: kind 0 accepts the invite (joins), kind 1 declines it (leaves). */
    @Suppress("UNCHECKED_CAST")
    constructor(session: MatrixSession, roomId: RoomId, context: Context, loading: MutableState<*>, continuation: Continuation<*>?, kind: Byte) :
        this(kind.toInt() != 0, session, roomId, context, loading as MutableState<Any?>)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val result = runCatching {
            val room: Room? = session.client.getRoom(roomId.value)
            // A room the client does not know is skipped silently, with no toast.
            if (room != null) {
                if (willLeave) {
                    room.leave()
                } else {
                    room.join()
                }
            }
        }
        result.exceptionOrNull()?.let { error ->
            showToast(context, error.getErrorMessage())
        }
        // Reached on success, on failure and when the room is missing, so loading is always
        // cleared.
        loading.setValue(false)
    }
}
