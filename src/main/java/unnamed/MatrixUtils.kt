package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** Shared object (merged name): members are added at the end, one str_replace each. */
object MatrixUtils {
    /** Writes [value] into a Boolean state (ToggleSetter's kind 0). */
    @JvmStatic
    fun setFlag(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /** LinearEasing, as FlowStateCollector kind 5 names it. */
    @JvmField val easing: androidx.compose.animation.core.Easing = androidx.compose.animation.core.LinearEasing

    /**
     * The Rooms destination: the top bar (ScreenContent: title, actions and the sync
     * progress bar while the room list service shows its sync indicator) over its room list
     * (BannerContent: banner, the spaces strip, filter chips, empty state, one row per room, newest
     * first), the "New chat" button with its menu and join dialog, and the "Leave room?" dialog for
     * the room whose row asked.
     */
    @JvmStatic
    @Composable
    fun roomsScreen(session: MatrixSession, channel: ErrorChannel) {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val syncing = remember { mutableStateOf(false) }
        LaunchedEffect(session) { session.syncRunningFlow.collect { syncing.value = it } }
        val topBar = rememberComposableLambda(1773986552, true, ScreenContent(channel, false, scope, session, context, syncing))
        val roomList = session.roomList
        val verification = session.verificationStateFlow.collectAsState()
        val recovery = session.recoveryStateFlow.collectAsState()
        val filter = roomList.filter.collectAsState()
        val loaded = roomList.isLoaded.collectAsState()
        val summaries = roomList.summaries.collectAsState()
        // Newest first: by the latest event's time (rooms without one keep the SDK's order, at the end).
        val items = remember { derivedStateOf { summaries.value.sortedByDescending { it.lastMessageTimestamp } } }
        // The spaces strip's list (the top-level spaces alice has joined) and selection (the space
        // whose rooms the list shows).
        val spaces = joinedSpaces(session)
        val selection = roomList.identifierFilter.collectAsMutableState()
        val query = remember { mutableStateOf("") }
        val leaving = remember { mutableStateOf<Any?>(null) }
        // The "New chat" menu and the join dialog that its Join by address shows.
        val newChatMenu = remember { mutableStateOf<Any?>(false) }
        val joinDialog = remember { mutableStateOf<Any?>(false) }
        // The list's last visible row, collected by FlowStateCollector kind 6: within 20 rows of the
        // end, the room list asks for one more page.
        val listState = rememberLazyListState()
        LaunchedEffect(listState, session) {
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .filterNotNull()
                .collect(FlowStateCollector(listState, session, 6))
        }
        @Suppress("UNCHECKED_CAST")
        Scaffold(topBar = topBar as @Composable () -> Unit, floatingActionButton = { NewChatButton(channel, newChatMenu, joinDialog) }) { padding ->
            val content = BannerContent(channel, verification, recovery, spaces, session, selection, filter, loaded, items, query, leaving)
            CompositionLocalProvider(LocalRoomListScope provides scope) {
                // The update banner (UpdatesScreen.kt) above the list.
                Column(Modifier.padding(padding)) {
                    UpdateBanner()
                    LazyColumn(Modifier.fillMaxSize(), state = listState, content = content as LazyListScope.() -> Unit)
                }
            }
        }
        if (joinDialog.value == true) JoinRoomDialog(session, channel, joinDialog)
        (leaving.value as RoomId?)?.let { summary ->
            summaryDialog(summary, { leaving.value = null }) {
                leaving.value = null
                TaggedFunction0({}, scope, session, summary, context).invoke()
            }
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
     * title is ItemRowLambda kind 26 ("Leave room?").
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
     * Runs [action] on [summary]'s room in [scope], then rebuilds its row (RoomLookupLambda) and
     * calls [callback] (TaggedFunction0's ids 0-4 call it with their coroutine); an error shows as
     * a toast.
     */
    @JvmStatic
    fun launch(
        callback: () -> Unit,
        scope: kotlinx.coroutines.CoroutineScope,
        session: MatrixSession,
        summary: RoomId,
        context: android.content.Context,
        action: suspend (org.gallarel.rustcomponents.sdk.Room) -> Unit,
    ) {
        scope.launch {
            runCatching {
                val room = session.client.getRoom(summary.id) ?: return@runCatching
                action(room)
                RoomLookupLambda(session.roomList, summary.id)()
            }.exceptionOrNull()?.let { showToast(context, it.getErrorMessage()) }
            callback()
        }
    }

    /** Kotlin's null-safe equality (Intrinsics.areEqual). */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** The same equality under PoppyPushService's name. */
    @JvmStatic
    fun isEqual(first: Any?, second: Any?): Boolean = areEqual(first, second)

    /** Client.getRoom for Java callers that cannot catch its ClientException (LiveLocationService's room name). */
    @JvmStatic
    fun getRoom(client: org.gallarel.rustcomponents.sdk.Client, roomId: String): org.gallarel.rustcomponents.sdk.Room? = client.getRoom(roomId)
}
