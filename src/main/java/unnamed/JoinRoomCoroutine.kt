package unnamed

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun joinRoom(byId: Boolean, session: MatrixSession, request: JoinRequest, errorSink: ErrorChannel, context: Context) {

    // Failures from either path, other than cancellation, are caught and shown as a toast instead of propagating; navigation
    // happens only on success.
    val result = kotlin.runCatching {
        if (byId) {
            ChatScreen.getOrCreateDmRoom(session, request.idOrAlias)
        } else {
            session.client.joinRoomByIdOrAlias(request.idOrAlias, request.servers).id()
        }
    }

    if (result.isSuccess) {
        errorSink.navigate(RoomNavigation(result.getOrThrow(), null))
    }

    result.exceptionOrNull()?.let {
        if (it is CancellationException) throw it
        ShareUtils.showToast(context, ShareUtils.getErrorMessage(it))
    }
}
