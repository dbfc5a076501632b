package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/** Shared object (merged name): members are added at the end, one str_replace each. */
object MatrixUtils {
    /**
     * The Rooms destination: the first commit's top bar (ScreenContent: title, actions and the sync
     * progress bar while the room list service shows its sync indicator) over the room list.
     */
    @JvmStatic
    @Composable
    fun roomsScreen(session: MatrixSession, channel: ErrorChannel) {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val syncing = remember { mutableStateOf(false) }
        LaunchedEffect(session) { session.syncRunningFlow.collect { syncing.value = it } }
        val topBar = rememberComposableLambda(1773986552, true, ScreenContent(channel, false, scope, session, context, syncing))
        @Suppress("UNCHECKED_CAST")
        Scaffold(topBar = topBar as @Composable () -> Unit) { padding ->
            RoomList(session, channel, Modifier.padding(padding))
        }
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
     * Asks before leaving [summary]'s room (DispatchingLambda kind 14 is its restart lambda): the
     * title is the first commit's ItemRowLambda kind 26 ("Leave room?").
     */
    @JvmStatic
    @Composable
    fun summaryDialog(summary: RoomId, onDismiss: () -> Unit, onLeave: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val title = rememberComposableLambda(-1357913579, false, ItemRowLambda(26)) as @Composable () -> Unit
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onLeave) { Text("Leave") } },
            dismissButton = { TextButton(onDismiss) { Text("Cancel") } },
            title = title,
            text = { Text("You will leave ${summary.displayName}.") },
        )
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
