package unnamed

import androidx.compose.runtime.Composable

/** Shared object (merged name): members are added at the end, one str_replace each. */
object MatrixUtils {
    /** Writes [value] into a Boolean state (ToggleSetter's kind 0). */
    @JvmStatic
    fun setFlag(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /** The room list (placeholder: another issue brings it). */
    @JvmStatic
    @Composable
    fun roomsScreen(session: MatrixSession, channel: ErrorChannel) {
        PendingScreen("Rooms")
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
     * Asks before leaving [summary]'s room (DispatchingLambda kind 14 is its restart lambda).
     * Placeholder: its "Leave room?" body is in ItemRowLambda.java, which is not in the build yet.
     */
    @JvmStatic
    @Composable
    fun summaryDialog(summary: RoomId, onDismiss: () -> Unit, onLeave: () -> Unit) {
        PendingScreen("Leave room?")
    }

    /** Kotlin's null-safe equality (Intrinsics.areEqual). */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
