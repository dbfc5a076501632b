package unnamed

import androidx.compose.runtime.Composable

/** Shared object (merged name): members are added at the end, one str_replace each. */
object MatrixUtils {
    /** The room list: the session's rooms, the filter chips and each row's actions (RoomRows.kt). */
    @JvmStatic
    @Composable
    fun roomsScreen(session: MatrixSession, channel: ErrorChannel) {
        RoomList(session, channel)
    }

    /**
     * The session panel whose restart lambda is DispatchingLambda kind 13 (placeholder: the screen
     * that shows it is not in the tree).
     */
    @JvmStatic
    @Composable
    fun sessionPanel(session: MatrixSession, onAction: () -> Unit, onChange: (Any?) -> Unit) {
        PendingScreen("Session")
    }

    /**
     * Asks before leaving [summary]'s room (DispatchingLambda kind 14 is its restart lambda). Its
     * first-commit title is ItemRowLambda kind 26, a file not in the build yet.
     */
    @JvmStatic
    @Composable
    fun summaryDialog(summary: RoomId, onDismiss: () -> Unit, onLeave: () -> Unit) {
        LeaveRoomDialog(summary, onDismiss, onLeave)
    }

    /**
     * Runs [action] on [summary]'s room, then refreshes its row and calls [callback]
     * (TaggedFunction0's ids 0-4 call it with their coroutine).
     */
    @JvmStatic
    fun launch(
        callback: () -> Unit,
        scope: kotlinx.coroutines.CoroutineScope,
        session: MatrixSession,
        summary: RoomId,
        context: android.content.Context,
        action: suspend (org.gallarel.rustcomponents.sdk.Room) -> Unit,
    ) = launchRoomAction(callback, scope, session, summary, context, action)
}
